/*
 * Shows the frequency the user is listening on and keeps the receiver tuned to it. A scope click
 * or a nudge moves the pixel rX, and refresh() turns that pixel into a frequency through
 * mousefreq, highlights it on the scope and tunes the receiver. paint() shows the label and the
 * right-aligned value only while receiving is set. setScope and setAR86000 must be called before
 * any click, because refresh and setReceiving use sc and rx.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JPanel;

class listeningon extends JPanel                                                 // frequences
{
   private static final long serialVersionUID = 211;

   private int W,H,I=5,J,                                     	                    // J = W-I,  I = inset (padding),  J = justify (right)
               tb;                                                                               // text baseline
   private int rF,rX;                                                                            // received Freq,  X coord (of mouse)
   private String rFs;                                           	                               // received Freq String     
   private Color bg;
   private Font font;
   private FontMetrics fm;

   private scope sc;
   private mousefreq mf;                                                         
   private ar86000 rx;                                                            
   private boolean receiving;

                                                                    
   listeningon(Color c,Font ft,mousefreq m,int w,int h)            
   {
      bg=c; mf=m; W=w; H=h; J=W-I; font=ft; 
      fm=getFontMetrics(font);
      // Centres the text vertically: with H=20, a font height of 16 and an ascent of 12, the
      // baseline falls at 12+2=14.
      tb=fm.getAscent()+(H-fm.getHeight())/2;
   }

                     
   void setScope(scope s) {sc=s;}                                   
   void setAR86000(ar86000 a) {rx=a;}

   
    
   void click(int x)
   {
      rX=x;       // .x = scope X coord
      refresh();
   }



   void inchFreq(int dx)
   {
      rX+=dx;
      // rX moves even when it leaves 0..mW-1; only the retune and repaint are skipped there.
      if (sc.withinScopeWidth(rX)) refresh();
   }



   private void refresh()
   {
      rF=mf.pixTokHz(rX);
      int dp=3;                                         // decimal places   for ...toMHz(d,p)
      // rF counts half-kHz steps, since freqspan shows kp>>1 as kHz per pixel, so 200000 here is
      // 100 MHz and lower frequencies get one more decimal place.
      if (rF<200000) dp=4;
      
      rFs=convert.toMHz(rF,dp)+" MHz";
                 

      sc.highlightSignal(rX);
      setReceiving(true);                               // ar86000.tuneTo
      repaint();                                        // update display
   }
 


   public void paint(Graphics g)
   {
      g.setColor(bg);
      g.fillRect(0,0,W,H);
   
      if (receiving)
      {
         g.setFont(font);
         g.setColor(Color.black);
         g.drawString("Listening on:",I,tb);
         g.drawString(rFs,J-fm.stringWidth(rFs),tb);
      }

   }

   

   boolean getReceiving() {return receiving;}                 



   void setReceiving(boolean f)
   {                     
      receiving=f;

      // Because rF is in half-kHz steps, rF*500 gives hertz; false mutes the receiver instead.
      if (receiving) rx.tuneTo(rF*500);
      else           rx.mute();
   }

   
}
