/*
 * Single-line status panel. showMsg() stores the text and whether it is an error, then requests a
 * repaint, and paint() clears the whole panel and draws the text in red for errors or black
 * otherwise.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JPanel;

// message display

class msgpanel extends JPanel                               
{
   private static final long serialVersionUID=208;

   private int W,H,tb,I=5;                                  // tb = text baseline
   private String msg="";                                   // msgPanel message (various)   
   private Color bg;
   private boolean RedMsg = false;                          // red message (error)
   private Font font;
                                                         

   msgpanel(Color c,Font f,int w,int h)
   {                                               
      bg=c; W=w; H=h; font=f;                      
      
      FontMetrics fm=getFontMetrics(f);                                  
      // Places the baseline so the font's full height is centred in H.
      tb=fm.getAscent()+(H-fm.getHeight())/2;               // offset from top
   }

 
    
   void showMsg(String str,boolean f)                       // f = error message
   {                                                        
      RedMsg=f;
      msg=str;


      repaint();
   } 

 

   public void paint(Graphics g)
   {
      g.setColor(bg);
      g.fillRect(0,0,W,H);

      g.setFont(font);
      
      if (RedMsg) g.setColor(Color.red);                               // red error message 
      else        g.setColor(Color.black);
      
      // Only the latest message shows, because each paint fills the background first; the text
      // starts at inset I.
      g.drawString(msg,I,tb);
   }


}
