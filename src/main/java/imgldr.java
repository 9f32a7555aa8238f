import java.awt.MediaTracker;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;

// read image file

  public class imgldr {

      private static imgldr il;
      private bs hf;
      private msgpanel mp;
      private MediaTracker tracker;
      private int ls=0;                                  // load source
      private String cb="";

      /**
       * Indexed by ls for the error message, so ls must be 0..2.
       */
      private String[] S = {"local directory","jar file","remote server"}; 
      private boolean loadingImages = true;
      private boolean trackerError  = false;
      private boolean loadFTT = true;                    // "Loading images...": show message once only
      private boolean errorFTT = true;                   // "Error: couldn't load images."


       
      imgldr(bs hf,msgpanel mp,int ls,String cb)
      {
         this.hf=hf; this.mp=mp; this.ls=ls; this.cb=cb;      

         tracker=new MediaTracker(hf);                             
 
         // A failed load leaves the image null and untracked, so the tracker only waits for images
         // that were actually read.
         bs.IMG1=getImg("map1.png");
         if (bs.IMG1!=null) tracker.addImage(bs.IMG1,0);

         bs.IMG2=getImg("map2.png");
         if (bs.IMG2!=null) tracker.addImage(bs.IMG2,0);

         bs.IMG3=getImg("map3.png");
         if (bs.IMG3!=null) tracker.addImage(bs.IMG3,0);
      }



      /**
       * Returns null on an IOException, on a missing jar resource or when ls is outside 0..2. For
       * ls=2, cb is prefixed to fn. For ls=1, fn is looked up relative to this class.
       */
      private BufferedImage getImg(String fn)        // fn = file name
      {
         BufferedImage I=null;                       // image to return
         try
         {
            switch (ls)
            {
               case 0: I=ImageIO.read( new File(fn) ); break;
               case 1: I=ImageIO.read( getClass().getResourceAsStream(fn) ); break;
               case 2: I=ImageIO.read( new URL(cb+fn) ); break;
            }
         }
         catch (IOException | IllegalArgumentException ie)
         {
            System.out.println("Couldn't load "+fn+" from "+S[ls]+".");
            System.out.println(ie);
         }
         return I;
      }



      /**
       * The loading message is shown on the first call only. Returns false at once when there is
       * no tracker.
       */
      boolean awaitingImages()                         // blocks until images are loaded; true if interrupted
      {
         if (tracker==null) return false;

         if (loadFTT)
         {
            mp.showMsg("Loading images...",false);
            loadFTT=false;
         }

         
         try {tracker.waitForAll();}
         catch (InterruptedException ie) {return true;}



         return false;
      }



      /**
       * Polled repeatedly. Returns false until the tracker has been dropped, then true.
       */
      boolean imagesLoaded()
      {
         if (tracker==null) return true;

         // Only a status of exactly COMPLETE, or 0 when no image was read and none is tracked, ends
         // this phase. Any ERRORED bit keeps it polling, with the error message shown once.
         if (loadingImages)
         {
            int r=tracker.statusAll(false);      // 1  = IMG1..3 loading
                                                 // +4  = IMG1..3 error
                                                 // +8  = IMG1..3 complete

            if ((r&MediaTracker.ERRORED)!=0)
            {
               trackerError=true;
            
               if (errorFTT)
               {
                  mp.showMsg("Error: couldn't load images.",true);
                  errorFTT=false;
               }
            }

            if (r==MediaTracker.COMPLETE||r==0) loadingImages=false;
         }
         else
         {
            // The poll after completion drops the tracker. From then on the null check above
            // returns true.
            killTracker();
            mp.showMsg("Images Loaded.",false);
         }

         return false;
      }



      void killTracker()
      {
         if (tracker!=null)
         {
            tracker.removeImage(bs.IMG1,0);
            tracker.removeImage(bs.IMG2,0);
            tracker.removeImage(bs.IMG3,0);
            tracker=null;
         }
      }



      boolean TrackerError() {return trackerError;}

   }
