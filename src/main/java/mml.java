/*
 * Passes each mouse move over the scope to scope.scamper() with its X pixel; drags are ignored.
 */
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

class mml implements MouseMotionListener                                   // scope mouse motion listener
{
   scope ap;

   public mml(scope aps)
   {
      ap=aps;
   }
   
   
   public void mouseMoved(MouseEvent m){ap.scamper(m.getX());}             // mousefreq display & smeter
   
   public void mouseDragged(MouseEvent m){}
}
