/*
 * Vertical signal meter 20 pixels wide: refresh() splits height H into an empty top part nig and a
 * blue bottom part sig, and paint() fills both.
 */
import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JPanel;

// signalmeter (concise)
class smeter extends JPanel                                         
{
   private static final long serialVersionUID = 209;
   
   private int H,nig,sig;                                          // nig = unfilled (background) height
                                                                   // sig = signal strength
   private Color bg;
   private Color colour;

   
   smeter(Color c,int h) 
   {
      bg=c;
      H=h;
      colour=new Color(100,200,150);
   }


   void refresh(int s) 
   {
      sig=s;
      // With H=96 and s=30, the background covers rows 0..65 and the bar starts at y=66; s is
      // taken to lie within 0..H.
      nig=H-sig;      
      repaint();                                                   // smeter.paint()
   }

  
   public void paint(Graphics g)
   {
      g.setColor(bg);
      g.fillRect(0,0,20,nig);                                      // rect background

      g.setColor(Color.blue);
      g.fillRect(0,0+nig,20,sig);
   }

 
}
