import java.awt.Container;

import javax.swing.JComboBox;
import javax.swing.JLabel;

// frequency span

class freqspan {
    // span index (into KP / SpanBox) for each band (brd / ham / air / mar)
      private static final int[][] bandSpans = {{5,3,5,5,6,4,4,5,4,4, 5,6,4,4, 4,0,0},
                                                {6,4,6,6,4,5,4,5,2,2, 4,2,0,0},        
                                                {6,4,6,6,4,4,4,6,4,5, 6,5,5,5, 0,0},   
                                                {3,4,3,3,5,5,3,3,0}};                  

      /**
       * Units of half a kHz per pixel, indexed by fs in SpanBox order. kp>>1 is the kHz figure
       * shown, so 100 is shown as 50 kHz/pixel.
       */
      private static final int KP[] = {100,50,20,10,5,2,1};                               
      private static final int SCH=130;                                              // span choice height offset
      private int fs=0;                                                              // frequency span (.fs = SpanBox.getSelectedIndex())
      private int kp=KP[fs];                                                         // pixel kHz       [fs]
      private String FR="50";                                                        // displayed span (± suffix "½")
      private JComboBox<String> SpanBox = new JComboBox<String>();              // Freq. Span select
      private JLabel SpanLab;                                                        // kHz/pix text 
      private scope sc;                                                              // spectrum scope
      private bands bd;                                                              // band selection object
      private freqfigs ff;
      private ar86000 rx;                                                            // .selSpan2() -> .computePlots()
      private listeningon lo;                                                        // .selSpan2() -> .setReceiving(false)

      
   freqspan(Container cp,int x,int y,int sH)                                         // x and y reference,  sH = height of the select box
   {

      // The item order must match KP and the values in bandSpans: index 0 is 10 MHz and index 6 is
      // 100 kHz.
      SpanBox.addItem("10 MHz");                                                     // ** .getSelectedIndex() -> fs **
      SpanBox.addItem("5 MHz");
      SpanBox.addItem("2 MHz");
      SpanBox.addItem("1 MHz");
      SpanBox.addItem("500 kHz");
      SpanBox.addItem("200 kHz");
      SpanBox.addItem("100 kHz");
      cp.add(SpanBox);
      SpanBox.setBounds(x+50,y-SCH,100,sH);
      // The listener is added after the items, so filling the list fires no event before the
      // setters have supplied lo, rx, ff and sc.
      SpanBox.addItemListener(new spchl(spchl.SPAN,this));                               // drop-down box to select freq. range

      // This text matches the starting fs=0 (kp=100).
      SpanLab = new JLabel("50 kHz/pixel");                                             
      cp.add(SpanLab);                                                          
      SpanLab.setBounds(x+155,y-SCH-5,100,15);                                           // right of the select box
      
                                                                                
   }
   
   void setScope(scope s) {sc=s;}                                                             
   void setBands(bands b) {bd=b;}
   void setFreqFigs(freqfigs f) {ff=f;}
   void setAR86000(ar86000 a) {rx=a;}
   void setLo(listeningon l) {lo=l;}               



   void selSpan()                           // action listener for Span: SpanBox.getSelectedIndex() 
   {
      fs=SpanBox.getSelectedIndex();        // value from drop-down box to select freq. range (0 at top)
      selSpan2();
   }



   void setSpan(int tbs,int tss)            // tbs & tss are band type & band indices
   {                                        
      fs=bandSpans[tbs][tss];               // span index [type][band]
      // A changed index fires the listener, so selSpan() runs as well. The direct call below
      // covers an unchanged index, which fires nothing.
      SpanBox.setSelectedIndex(fs);
      selSpan2();
   }
 
 

   private void selSpan2()
   {
      kp=KP[fs]; 

      // kp is in half-kHz units. fs=6 (kp=1) shows "½", fs=4 (kp=5) shows 5>>1=2 plus "½", and
      // fs=5 (kp=2) shows "1".
      if (fs==6) FR="\u00BD"; else
      {
         FR=""+(kp>>1);
         if (fs==4) FR+="\u00BD";
      }

      // A new kHz/pixel moves the frequency under the stored pixel, so receiving is switched off
      // and the receiver is muted.
      lo.setReceiving(false);       // in listeningon.java
      rx.computePlots();
      
      SpanLab.setText(FR+" kHz/pixel");
      ff.refresh();
      sc.refresh();                 // invoke scope.paint()
   }


   int getFreqSpan() {return fs;}
   int getKhzpixel() {return kp;}

}
