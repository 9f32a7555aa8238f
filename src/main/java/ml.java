import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

// scope mouse listener - click & enter/exit
 
class ml implements MouseListener
{
   scope ap;

   public ml(scope aps)
   {
      ap=aps;
   }
    


   /**
    * Fires only for a press and release without movement in between. The scope ignores it unless
    * the pointer is inside (inBounds).
    */
   public void mouseClicked(MouseEvent m) 
   {                 
      ap.click(m.getX());                           // tune to the clicked X (pixel)
   }



   public void mouseExited(MouseEvent m) {ap.mouseExited();}


   public void mouseEntered(MouseEvent m) {ap.mouseEntered();}


   public void mousePressed(MouseEvent m) {}

   public void mouseReleased(MouseEvent m) {}
}
