package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.backstage.room.entities.onair.TimezonesEntity;

/**
 * The click on one row of a selection list. Kind 1 is a TimezoneAdapter row: the adapter's
 * listener is told which time zone was picked.
 */
public final class SelectionClickListener implements View.OnClickListener {
    public final Object item;
    public final RecyclerView.ViewHolder holder;
    public final RecyclerView.Adapter adapter;
    public final int kind;

    public SelectionClickListener(Object item, RecyclerView.ViewHolder holder, RecyclerView.Adapter adapter, int kind) {
        this.item = item;
        this.holder = holder;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1:
                ((TimezoneAdapter) this.adapter).listener.onTimezoneClick((TimezonesEntity) this.item);
                return;
            default:
                throw new IllegalArgumentException("No selection list of kind " + this.kind);
        }
    }
}
