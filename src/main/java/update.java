/*
 * Builds three stacked controls at fixed coordinates on the bs panel: an update-frequency combo
 * box, an age label and an Update Now button. Selections and clicks come back through udchl and
 * updatebl to selUpdate and pressPulBut, which report through msgpanel. pressPulBut also calls
 * loader.reload, so setLd must run before the button is used.
 */
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;

class update {
	private static final int X=395;
	private static final int Y=183;
	private static final int W=140;
	private static final int H=30;
	private static final int h=15;
	
	private msgpanel mp;
	private loader ld;
	private JLabel AgeLabel;
	private String Age="";
	
	update(bs lbs,msgpanel m) {
		int y=Y; // y pos
		mp=m;
		
		// Update Control Panel (1 of 3)
		JLabel UpLabel=new JLabel("Update trace...");
		lbs.add(UpLabel);
		// Step H-h+3 = 18 pixels past the 15-pixel label so the next control sits just below it.
		UpLabel.setBounds(X,y,W,h); y+=H-h+3;
		
		JComboBox UpBox=new JComboBox();
		UpBox.addItem("on demand");
		UpBox.addItem("continuous");
		UpBox.addItem("every minute");
		UpBox.addItem("every 5 mins");
		UpBox.addItem("every 10 mins");
		UpBox.addItem("every 15 mins");
		UpBox.addItem("every 20 mins");
		UpBox.addItem("every 30 mins");
		UpBox.addItem("every hour");
		lbs.add(UpBox);	
		UpBox.setBounds(X,y,W,H);
		UpBox.addItemListener(new udchl(udchl.UPDATE,this));
		y+=H+9;
		
		// Update Control Panel (2 of 3)
		AgeLabel=new JLabel(""); lbs.add(AgeLabel);
		AgeLabel.setBounds(X,y,W,h); y+=H-h+3;
		
		// Update Control Panel (3 of 3)
		JButton PulBut=new JButton("Update Now");
		lbs.add(PulBut);
		PulBut.setBounds(X,y,W,H);
		PulBut.addActionListener(new updatebl
			(updatebl.PULBUT,this));
	}
	
	void setLd(loader l) {ld=l;}
	
	void selUpdate() {
		mp.showMsg("new update frequency selected",false);
	}
	
	// update pressed
	void pressPulBut() {
		mp.showMsg("RX port server currently unavailable.",true);
		ld.reload();
	}

	void setAgeLabel(String a) {AgeLabel.setText(a);}
}
