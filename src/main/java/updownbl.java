/*
 * Routes clicks from the updown "+" and "-" buttons to pressUpBut or pressDnBut, according to the
 * id code.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class updownbl implements ActionListener {
	static final int UPBUT=0;
	static final int DNBUT=1;

	int id; updown ap;

	public updownbl(int id,updown p)
	{this.id=id; ap=p;}
	
	public void actionPerformed(ActionEvent e) {
		switch(id) {
		case UPBUT:ap.pressUpBut();break;
		case DNBUT:ap.pressDnBut();break;	
		}
	}
}
