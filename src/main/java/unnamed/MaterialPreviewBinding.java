package unnamed;

import android.view.View;
import androidx.databinding.DataBindingComponent;

import com.studymetro.attendee.R;

/**
 * Binding for layout/material_preview.xml: the preview of a booth material, shown in a web view or
 * a panoramic video player, with close and download icons.
 */
public class MaterialPreviewBinding extends PanoramicVideoBinding {
    public MaterialPreviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.material_preview_close_iv),
                root.findViewById(R.id.material_preview_download_iv), root.findViewById(R.id.material_preview_pyv),
                root.findViewById(R.id.material_preview_wv));
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
