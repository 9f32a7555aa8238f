/*
 * Relays Update Now button clicks to update.pressPulBut, choosing the target by the id code.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class updatebl implements ActionListener {
	static final int PULBUT=0;

	int id; update ap;

	public updatebl(int id,update p)
	{this.id=id; ap=p;}
	
	public void actionPerformed(ActionEvent e) {
		switch(id) {
		case PULBUT:ap.pressPulBut();break;
		}
	}
}
