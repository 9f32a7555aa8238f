/*
 * Forwards combo box actions to peakhold; id chooses the handler, and only HLDBUT is recognised.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class phbl implements ActionListener                             // listen to SelRX
{
   static final int HLDBUT=0;                                    // codes
   int id;
   peakhold ap;

    
   public phbl(int tid,peakhold aps)
   {
      id=tid; ap=aps;
   }


   public void actionPerformed(ActionEvent a)
   {
      switch (id)
      {
         case HLDBUT: ap.selectRX();
      }
   }
}
