/*
 * One item listener class serves both combo boxes in bands; the id given at construction decides
 * whether a change runs selBandType or selBand.
 */
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class bdchl implements ItemListener {
    static final int BANDTYPES = 0;
    static final int BANDS = 1;
    int id;
    bands ap;
    public bdchl( int id, bands ap ) {
        this.id = id;
        this.ap = ap;
    }
    public void itemStateChanged( ItemEvent ie ) {
        switch( id ) {
            case( BANDTYPES ): ap.selBandType(); break;
            case( BANDS ): ap.selBand(); break;
        }
    }
}
