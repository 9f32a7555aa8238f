/*
 * Action listener for the centre frequency controls; both ids call pressFrqFld, so pressing Enter
 * in the field and clicking the button act the same.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class cfbl implements ActionListener {
    static final int ENTBUT = 0;
    static final int FRQFLD = 1;
    int id;
    centrefreq ap;
    public cfbl( int id, centrefreq ap ) {
        this.id = id;
        this.ap = ap;
    }
    public void actionPerformed( ActionEvent ae ) {
        switch( id ) {
            case( ENTBUT ): ap.pressFrqFld(); break;
            case( FRQFLD ): ap.pressFrqFld(); break;
        }
    }
}
