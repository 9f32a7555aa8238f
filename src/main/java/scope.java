/*
 * Draws the spectrum view: a background image, a translucent band overlay, one blue bar per pixel
 * from Plots, a grey grid, and an orange line at the pixel being listened to. Other objects fill
 * Plots through putPlot(), and the bars are only drawn once the receiver reports data and the
 * loader reports lp 3. Mouse events arrive through ml and mml and are only passed on while the
 * pointer is inside (inBounds). refresh() recomputes the band overlay from the centre frequency
 * and the span before each repaint.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

class scope extends JPanel
{
   private static final long serialVersionUID=214;
                                    
   /**
    * Indexed [type][band], with both values taken from bands after subtracting one; refresh()
    * doubles these values to compare them with the centre frequency.
    */
   private static final int[][] bandStarts =                     // band start freqs (brd / ham / air / mar)
      {{   150, 500,2300,3200,3900,4750, 5950,7100, 9500,11650,13600,15510,17550,21450, 25670, 88000, 98000},
       {  1810,3500,7000,10100,14000,18068,21000,24890,28000,50000,70025,144000,430000, 1240000},
       {   515,2850,3400,4650, 5450, 6525,8815, 10005,11175,13200,15010,17900,21870,23200, 118000,128000},
       {  2000,6200,8195,12330,18780,19680,22000,25010,156000}};

   private static final int[][] bandEnds =                       // band end freqs
      {{   350,1500,2498,3400,4000,4995,6200,7300, 9900,11975,13800,15600,17900,21850, 26100, 98000,108000},
       {  1850,3800,7100,10150,14350,18168,21450,24990,29700, 52000,70500,146000, 440000,   1250000},
       {   540,3150,3500,4750, 5730, 6765,9040, 10100, 11400,13360,15100,18030, 22000, 23350, 128000, 136950},
       {  2850,6525,8815,13200,18900,19800,22855,25550,162050}};


   private static final Color bg1=new Color(249,182,64),         // orange
                              bg2=new Color(100,200,150),
                              bg3=new Color(210,210,128,128),    // semi-transparent yellow (0.5α)
                              bg4=new Color(180,180,180);        // grey
  
    
   boolean inBand = false;
   boolean inBounds = false;
   private int W,H,                                              // width,height
               s=0,ed,hS,rS,lp;                                  // band extent left/right of centre, highlighted pixel & its signal, load progress
   private int[] Plots;
   private int mW;                                               // scope width limit
   private String dataMsg;
   private Image img;
   private ar86000 rx;
   private freqspan sp;                                          // for kHz/pixel
   private bands bd;                                             // selected band type & band
   private centrefreq cf;
   private loader ld;
   private listeningon lo;
   private mousefreq mf;

   
   scope(BufferedImage i,freqspan sps,bands bds,centrefreq cfs,mousefreq m,listeningon l,int w,int h) 
   {
      // mW is the width, so withinScopeWidth() accepts the plot indices 0..w-1.
      img=i; sp=sps; bd=bds; cf=cfs; mf=m; lo=l; W=w; H=h; mW=w; Plots=new int[w];       // Scope Plot

      addMouseListener(new ml(this));
      addMouseMotionListener(new mml(this));
   }

    
   void setLd(loader l) {ld=l;}

   void setAR86000(ar86000 a) {rx=a;}

   
   
   
   void click(int x)                                               // from mouse X
   {   
      // Clicks are ignored unless mouseEntered() has set inBounds and no exit has followed.
      if (inBounds) lo.click(x);                                   // in listeningon (click)
   }
   
 
   
   void scamper(int x)                                             // from mml.mouseMoved
   {    
      if (inBounds) mf.scamper(x);
   }
    
     


   void mouseEntered() {inBounds = true;}

    
   void mouseExited()
   {
      inBounds = false;
      // Also resets the frequency readout and sets the meter to zero.
      mf.mouseExited(); 
   }



   void refresh()
   {
      lp=ld.getLP();
 
      int cF=cf.getCF(),kph=sp.getKhzpixel(),tSBT=bd.getSelectedType(),tSB=bd.getSelectedBand();     
      // bands uses 0 for no selection and counts from 1, hence the decrements; with nothing
      // selected the whole scope is shaded.
      if (tSBT>0&&tSB>0) {inBand=true; tSBT--; tSB--;    
                           // Band edges are doubled to the centre frequency's scale and turned
                           // into pixels: start 7000, end 7100, cF 14100 and kph 10 give s=10 and
                           // ed=10, which shades x 90..110 around centre pixel 100.
                           s=(cF-(bandStarts[tSBT][tSB]<<1))/kph;            
                           ed=((bandEnds[tSBT][tSB]<<1)-cF)/kph;}     
                     else inBand=false;
                           
         
      repaint();
   }
   
      

   public void paint(Graphics g) 
   {
      g.drawImage(img,0,0,this);
      
      g.setColor(bg3);
      if (inBand) {g.fillRect(100-s,0,s+ed,H);} else g.fillRect(0,0,W,H);
           
      if (rx.getDataOK())
      {
         g.setColor(Color.blue);

         // lp is the copy taken in refresh(), so bars appear only after a refresh that saw loading
         // complete.
         if (lp==3)                                          // 3 = fileLoad() complete
         {
            for (int k=0;k<W;k++) {g.drawLine(k,H,k,H-Plots[k]);}
         }
      }
      g.setColor(bg4);
      // Grid lines sit at fixed positions: every 20 pixels up to 200 across, and every 8 pixels up
      // to 96 down.
      for (int i=0;i<201;i+=20) {g.drawLine(i,H,i,0);}                                    // vertical lines
      for (int j=0;j<97;j+=8) {g.drawLine(0,j,W,j);}                                     // horizontal lines, high-to-low signal

      if (lo.getReceiving())                                                              // listeningon
      {
         g.setColor(bg1);
         // hS and rS were captured by highlightSignal(), so the line keeps the height the plot had
         // at that moment.
         g.drawLine(hS,H,hS,H-rS);
      }


   }

   

   void putPlot(int i,int p) {Plots[i]=p;}

   
   int getPlot(int i) {return Plots[i];}
   

   void killPlots()
   {
      for (int i=0;i<W;i++) {Plots[i]=0;}
   } 
    


   void highlightSignal(int nS)                                       // from listeningon
   {
      hS=nS;
      rS=Plots[hS];
      refresh();
   }


   
   boolean withinScopeWidth(int nS)
   {
      if (nS>-1&&nS<mW) return true;
      return false;
   }

   
}
