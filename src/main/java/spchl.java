/*
 * Forwards combo box item events to freqspan.selSpan() when tagged SPAN; Swing sends one event for
 * the deselected item and one for the selected item.
 */
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class spchl implements ItemListener                                 // freqspan
{
   static final int SPAN=0;                                         // codes
   int id;
   freqspan ap;

   
   public spchl(int tid,freqspan aps)
   {
      id=tid; ap=aps;
   }

   
   public void itemStateChanged(ItemEvent i)
   {     
      switch (id)
      {
         case SPAN: ap.selSpan(); 
      }  
   }

}
