import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JPanel;

class mousefreq extends JPanel
{
   private static final long serialVersionUID = 210;

   private int W,H,I=5,                                                           // int inset                                        
               tb;                                                                // text baseline
   private String mFs = "--------------MHz";                                     // mousefreq string
   private Color bg;
   private Font font;
   private scope sc;
   private freqspan sp;
   private centrefreq cf;
   private smeter sm;

   
   
   mousefreq(bs b,Color c,Font ft,freqspan sps,centrefreq cfs,smeter sme,int w,int h)
   {                  
      bg=c; sp=sps; cf=cfs; sm=sme; W=w; H=h; font=ft;     

      FontMetrics fm=getFontMetrics(font);                       // standard metrics
      tb=fm.getAscent()+(H-fm.getHeight())/2;                    // tb = distance to baseline from top (Y-coord)
      // Calls sm.refresh(), so sm must be assigned first. sc is not needed yet.
      mouseExited();                                             // initialise string (standard message)
   }

    

   void setScope(scope s) {sc=s;}



   /**
    * x indexes the scope plots, so it must be 0..width-1, and sc must be set.
    */
   void scamper(int x)                                 // called from scope.scamper()
   {
      mFs = convert.toMHz(pixTokHz(x),4) + " MHz";    // mousefreq display (indicates cursor position)
                                                                            
      sm.refresh(sc.getPlot(x));
      repaint();
   }                                                                  




   void mouseExited()                                                        // called from scope.mouseExited() and the constructor
   {                      
      mFs = "-------------- MHz";
      sm.refresh(0);                                                         // updates smeter.java  (.sig==0)
      repaint();                                      // ->paint() ->convert.rightString()
   }



   public void paint(Graphics g)
   {
      g.setColor(bg);
      g.fillRect(0,0,W,H);                                       

      g.setColor(Color.black);
      g.setFont(font);
      
      convert.rightString(g,mFs,W-I,tb);                         // mFs = mouse freq. string  
   }



   /**
    * The result is in half-kHz units. With kp=100 and cf=28000 (14 MHz), x=150 gives
    * 28000+50*100=33000, which is 16.5 MHz.
    */
   int pixTokHz(int x)
   {                  
   // centre freq + kHz/pixel * pixels from centre (100) 
      return cf.getCF() + (x - 100) * sp.getKhzpixel();
                                                                                 
   }                                                             
}
