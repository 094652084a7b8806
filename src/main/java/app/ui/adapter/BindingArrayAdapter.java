/*
 * Shows a list of ImageItem through data binding, using the one layout given at construction for
 * both the main view and the drop-down view. A new binding is inflated when there is no view to
 * reuse. A reused view either returns its attached binding or has one rebuilt from the layout
 * named by its String tag.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import databinding.BindingFactory;
import androidx.databinding.ViewDataBinding;
import app.attributes.ImageItem;
import view.AccessibilityHelper;

import java.util.List;

public final class BindingArrayAdapter extends ArrayAdapter<ImageItem> {
	public final LayoutInflater inflater;
	public final int layoutRes;

	public BindingArrayAdapter(Context context, int layoutRes, List<ImageItem> items) {
		super(context, layoutRes, items);
		this.inflater = LayoutInflater.from(context);
		this.layoutRes = layoutRes;
	}

	@Override
	public final View getDropDownView(int position, View convertView, ViewGroup parent) {
		return this.inflateItemView(this.inflater, position, convertView, parent, this.layoutRes);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		return this.inflateItemView(this.inflater, position, convertView, parent, this.layoutRes);
	}

	public final View inflateItemView(LayoutInflater layoutInflater, int position, View convertView, ViewGroup parent, int layoutId) {
		Object binding;
		if (convertView == null) {
			binding = BindingFactory.inflate(layoutInflater, layoutId, parent, false);
		} else {
			binding = BindingFactory.mapper;
			binding = ViewDataBinding.getBinding(convertView);
			// A view with no attached binding must carry a String tag that names a known layout,
			// or an IllegalArgumentException is thrown. The mapper returns 0 for an unknown tag,
			// and for a known one the tag's layout replaces layoutId.
			if (binding == null) {
				Object tag = convertView.getTag();
				if (!(tag instanceof String)) {
					throw new IllegalArgumentException("View is not a binding layout");
				}

				String tagName = (String)tag;
				layoutId = BindingFactory.mapper.getLayoutId(tagName);
				if (layoutId == 0) {
					throw new IllegalArgumentException(AccessibilityHelper.concat("View is not a binding layout. Tag: ", tag));
				}

				binding = BindingFactory.mapper.getDataBinder(null, convertView, layoutId);
			}
		}

		// A null binding produces an empty View instead of throwing.
		if (binding == null) {
			return new View(this.getContext());
		} else {
			ImageItem item = this.getItem(position);
			// A null item leaves in place whatever value the binding held before.
			if (item != null) {
				((ViewDataBinding)binding).setVariable(342, item);
			}

			return ((ViewDataBinding)binding).l;
		}
	}
}
