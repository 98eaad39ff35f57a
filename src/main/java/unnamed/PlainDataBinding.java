/*
 * Gives bindings with no observed fields a base whose binding cycle is empty, so subclasses only
 * find views and handle setVariable.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** A data binding whose layout observes nothing: its variables take effect in setVariable. */
public abstract class PlainDataBinding extends ViewDataBinding {
    protected PlainDataBinding(@Nullable Object bindingComponent, @NonNull View root) {
        // Zero local field observers, so onFieldChange is never given a field, and invalidateAll
        // and hasPendingBindings have nothing to track.
        super(bindingComponent, root, 0);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
