package unnamed;

import com.zoho.backstage.model.onAir.Documents;

/**
 * The handout list: its rows (HandoutViewHolder with ItemHandoutBinding) report a tap on a
 * document through ClickListener.
 */
public final class HandoutAdapter {
    private HandoutAdapter() {
    }

    /** Told which handout document was tapped. */
    public interface ClickListener {
        void onHandoutClick(Documents documents);
    }
}
