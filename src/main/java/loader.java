/*
 * Loads one scan data file as raw bytes through a small state machine driven by polling. load() or
 * reload() set lp to 1, and each scanDataLoaded() call then advances one step. fileConnect() opens
 * the stream and sizes the buffer (lp 2), and fileLoad() reads it, recomputes the receiver plots
 * and marks the load complete (lp 3). Any exception sets lp to 0, after which polls return false
 * and do nothing until the next load() or reload(). The GUI refresh and the age label are then
 * posted to the Swing event thread.
 */
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Date;

import javax.swing.SwingUtilities;

// read scan data (fileConnect() builds the file name and picks the type of storage)

class loader {

      private static final String[] bandType = {"brd","ham","air","mar"};
      
      private byte[] B;                                   // all the data
      private int L=0,l=0,                                // data length, current length read
                  lp=3,                                   // load progress (1 = connect, 2 = load, 0 = fail, 3 = complete)
                  ls=0,                                   // storage code (local / jar / server)  0->2
                  sBT=0,sB=0,                             // scan Band (band) Type & band
                  RL=0;                                   // Reload     
      private long t,
                   lm=0;                                  // last modified
      private String LM="",fn="bs",Age="",cb;
      boolean RELOAD = false; 

      private InputStream I;                              // InputStream
      private bs hf;
      private msgpanel mp;                                // showMsg
      private bands bd;                                   // for showMsg()   
      private scope sc;
      private freqfigs ff;
      private ar86000 rx;                                 // .computePlots()
      private update updt;
      private Date D;

      
      loader(bs h,msgpanel mp,scope sc,freqfigs ff,update updt,int ls,String cb,bands bd)
      {
         hf=h; this.mp=mp; this.sc=sc; this.ff=ff; this.updt=updt; this.ls=ls; this.cb=cb; this.bd=bd;
      }

      
    
      void setAR86000(ar86000 a) {rx=a;}



      void load(int tBT,int tB)
      {  
         sBT=tBT; sB=tB; lp=1;
      }


      void reload()
      {
         lp=1;                                         // call fileConnect()
         RL=7;                                         // report loaded for the next 7 polls
      }



      void post() {}
        


      boolean scanDataLoaded()
      {
         // While RL counts down, polls return true without touching lp, so after reload() the
         // connect step only runs on the eighth poll.
         if (RL>0) {RL--; return true;}

         switch(lp)
         {                                            // 0 -> fail,  3 = complete 
            case 1 : fileConnect(); break;
            case 2 : fileLoad();    break; 
         }

         if (lp==3) return true;
         return false;
      }


      
      private void fileConnect()                   
      {
         fn="bs"; 
         
         if (sBT>0&&sB>0)                             // band file, e.g. ham05
         {
            String s="";
            if (sB<10) s="0";
            // Band files are named by a type prefix and a two-digit band number: sBT=2, sB=5 gives
            // ham05, and sB=12 gives ham12; otherwise the name stays bs.
            fn=bandType[sBT-1]+s+sB;    
         }          
                       
         fn+=".dat";
         mp.showMsg("Connecting to server...",false);
         lm=0; 

         try                                          // start reading scan data:
         {
            switch(ls)                                                      
            {
               // File.length() gives 0 for a missing file; the FileInputStream constructor then
               // throws, and the catch sets lp to 0.
               case 0: L=(int)new File(fn).length();                                            // length of file
                       I=new FileInputStream(fn); 
                       break;          
                       
               // A jar resource has no known length here, so L is only an initial buffer size;
               // fileLoad() reads this case to end of stream and resets L.
               case 1: L=1000;
                       I=getClass().getResourceAsStream(fn); 
                       break;
   
               case 2: URLConnection cn=new URL(cb+fn).openConnection();                        // Connection
                       L=cn.getContentLength();
                       I=cn.getInputStream(); 
                       // getLastModified() is in milliseconds, and 0 when the server does not
                       // report it.
                       lm=cn.getLastModified();
                       break;
            }

            // The date string must be built before lm is cut to seconds, since Date expects
            // milliseconds; computeAge() then works in seconds.
            LM="Scanned: "+new Date(lm);
            lm/=1000;
            
            B=new byte[L];                          // input bytes
            l=0;                                    // current length (initially 0)
            lp=2;                                   // fileLoad() next
         }
         catch (Exception e) 
         {
            lp=0;                                                                                                   // 0 -> fail fileConnect(). no attempt at recovery 
            try {I.close();} catch (Exception c) {}
            mp.showMsg("fileConnect() "+e,true);
         } 
      }


      
      private void fileLoad()                         // called from .scanDataLoaded()
      {     
         mp.showMsg("Loading "+bd.getBandName()+" scan data.",false);

         try 
         {  
            if (ls==1)                               // bytewise
            {
               int b;

               while ((b=I.read())!=-1) B[l++]=(byte)b;
                  // L becomes the count actually read, which getL() later reports.
                  L=l;
            }
            else
            {
               int b;
                  
               while (l<L&&(b=I.read())!=-1) B[l++]=(byte)b;
            }

            I.close();

            // Plots are recomputed before lp becomes 3, so a poll that sees completion also finds
            // the plots ready; computeAge() runs before invokeEDT() because threadSafe() reads
            // Age.
            rx.computePlots();
            lp=3;                                               // 3 = complete
            computeAge();
            invokeEDT();
            mp.showMsg(LM,false);                               // LM = Last Modified
            
         }
         catch (Exception e) 
         {
            lp=0;
            try {I.close();} catch (Exception c) {}
            mp.showMsg("fileLoad() "+e+" "+L+" "+l,true);
         }
      }



      private void computeAge()
      {
         long seconds;    // time in sec (file age: now - modified)
         // The thresholds are 30, 7 and 1 days and 1 hour, in seconds; 150 seconds gives 2 min,
         // and lm=0 (no date known) gives Over a month.
         if ((seconds=(System.currentTimeMillis()/1000)-lm)>2592000) Age="Over a month";
         else
         if (seconds>604800) Age="Over a week";
         else
         if (seconds>86400) Age="Over a day";
         else
         if (seconds>3600) Age="Over an hour";
         else
         if (seconds>60) Age=""+seconds/60+" min"; 
         else     Age=""+seconds+" sec";
      } 



      void invokeEDT()
      {
         try                                            // thread safe for GUI
         {      
            // The scope, the figures and the label are Swing components, so their update is queued
            // to the event dispatch thread instead of running on the calling thread.
            SwingUtilities.invokeLater(new Runnable()
            {
               public void run() {threadSafe();}
            });
         }
         catch (Exception e) {}
      }



      void threadSafe()
      {
         sc.refresh();
         ff.refresh();

         updt.setAgeLabel(Age+" old");
      }


      int getL() {return L;} 
      int getLP() {return lp;}
      /**
       * Bytes are signed, so stored values above 127 come back as negatives down to -128.
       */
      int getB(int i) {return B[i];}                 // int value of byte
   }
