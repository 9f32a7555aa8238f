/*
 * Places "-" and "+" buttons D pixels either side of centre CX on the bs panel. Clicks return via
 * updownbl and step the frequency by -1 or +1 through listeningon.inchFreq, so setLo must run
 * before any click.
 */
import java.awt.Font;
import java.awt.Insets;

import javax.swing.JButton;

class updown {
	private static final int CX=230;
	private static final int CY=132;
	private static final int D=110;
	private static final int W=25;
	private static final int H=50;

	/**
	 * Top edge that centres the 50-pixel buttons on CY: 132-25 = 107.
	 */
	private int Y=CY-H/2;
	private listeningon lo;
	private JButton DnBut;
	private JButton UpBut;
	
	updown(bs lbs) {
		Font font=new Font(Font.SERIF,Font.BOLD,16);
		
		DnBut=new JButton();
		lbs.add(DnBut);
		DnBut.setBounds(CX-D-W,Y,W,H);
		DnBut.setMargin(new Insets(3,3,3,3));
		DnBut.setFont(font);
		DnBut.setText("-");
		DnBut.addActionListener(new updownbl
			(updownbl.DNBUT,this));
		
		UpBut=new JButton();
		lbs.add(UpBut);
		UpBut.setBounds(CX+D,Y,W,H);
		UpBut.setMargin(new Insets(3,3,3,3));
		UpBut.setFont(font);
		UpBut.setText("+");
		UpBut.addActionListener(new updownbl
			(updownbl.UPBUT,this));
		}
	
	void setLo(listeningon l) {lo=l;}
	
	// increase pressed
	void pressUpBut() {lo.inchFreq(1);}
	
	// decrease pressed
	void pressDnBut() {lo.inchFreq(-1);}
}
