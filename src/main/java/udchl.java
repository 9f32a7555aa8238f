/*
 * Forwards item changes from the update combo box to selUpdate, selected by id.
 */
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class udchl implements ItemListener {
	static final int UPDATE=0;

	int id; update ap;

	public udchl(int id,update p)
	{this.id=id; ap=p;}
	
	public void itemStateChanged(ItemEvent e) {
		switch(id) {
		case UPDATE:ap.selUpdate();break;
		}
	}
}
