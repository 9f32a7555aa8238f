/*
 * Builds the receiver model drop-down at a fixed position (X, Y, W, H), with a caption 15 pixels
 * high placed 18 pixels above it. Selection changes reach selectRX() through a phbl listener
 * tagged HLDBUT. setAR86000 stores the receiver object.
 */
import java.awt.Container;
import java.awt.Font;

import javax.swing.JComboBox;
import javax.swing.JLabel;

// receiver model selection


class peakhold 
{
   private static final int X=395,Y=30,W=140,H=30,h=15,y=12; 
                                    
   private JLabel HldLab;                     
   private JComboBox<String> SelRX;                    
   private boolean peakHold=false;
   private ar86000 rx;


    
   peakhold(Container cp,Font f)
   {
      SelRX = new JComboBox<String>();          // RX model select drop-down
      cp.add(SelRX);                                   
      SelRX.setBounds(X,Y,W,H);  
                                                   
      SelRX.addItem("AR AR86000");                 	   
      SelRX.addItem("IC-7200");
      SelRX.addItem("IC-735");                  	   
      SelRX.addItem("IC-7600");  

      SelRX.addItem("TS-590S"); 

      SelRX.addItem("Elct KX3");  
               
      SelRX.addItem("Al DX-SR8T"); 
               
      SelRX.addItem("T-T OMNIVII");    
              
      SelRX.addItem("T-T Eagle"); 	
                              
      // The listener is added after the items, so filling the list does not fire selectRX().
      SelRX.addActionListener(new phbl(phbl.HLDBUT,this)); 
      
      HldLab = new JLabel("Receiver model:");                                  
      cp.add(HldLab);                                                          
      HldLab.setBounds(X,Y-18,W,h);
   }


     
   void setAR86000(ar86000 a) {rx=a;}       
   void selectRX() {}

}
