/*
 * Maps a forum category or a form element to a colored MenuItem2 badge made from a color resource
 * and a text. Tag badges take their text from the string resources held in DeviceInfo. Element
 * badges use the element's display name and also carry its resource id and a remove-tag click
 * listener.
 */
package app.capture;

import app.attributes.FlowUtils;
import app.capture.listener.ItemFactory;
import app.data.DeviceInfo;
import app.model7.ForumCategory;
import app.listitem.SelectionPresenter;
import formelement.BaseElement;
import holder.MenuItem2;

public final class ChangelogItemFactory implements ItemFactory {
    public final DeviceInfo resources;

    public ChangelogItemFactory(DeviceInfo resources) {
        this.resources = resources;
    }

    @Override // app.capture.listener.ItemFactory
    public final MenuItem2 getTagBadge(ForumCategory tag) {
        // This starting value serves both a null tag and GENERAL, because the GENERAL case leaves
        // it unchanged. Any enum constant not listed reaches default and throws.
        int textResId = 2131952033;
        if(tag != null) {
            switch(tag) {
                case GENERAL:
                    break;

                case PSA:
                    textResId = 2131952035;
                    break;

                case RELEASE_NOTE:
                    textResId = 2131952036;
                    break;

                case OFF_TOPIC:
                    textResId = 2131952034;
                    break;

                default:
                    throw new RuntimeException("Unimplemented ChangelogTag");
            }
        }

        DeviceInfo deviceInfo = this.resources;
        String text = deviceInfo.resources.getString(textResId);
        int colorResId;
        // The color comes from a second switch over the same tag. Here null and GENERAL get
        // different colors, unlike the text, where they share one.
        if(tag == null) {
            colorResId = 2131099716;
        } else {
            switch(tag) {
                case GENERAL:
                    colorResId = 2131099714;
                    break;
                case PSA:
                    colorResId = 2131099712;
                    break;
                case RELEASE_NOTE:
                    colorResId = 2131099721;
                    break;
                case OFF_TOPIC:
                    colorResId = 2131099719;
                    break;
                default:
                    throw new RuntimeException("Unimplemented ChangelogTag");
            }
        }

        return new MenuItem2(colorResId, text);
    }

    @Override  // app.capture.listener.ItemFactory
    public final MenuItem2 getItemBadge(BaseElement element, SelectionPresenter.RemoveTagClickListener listener) {
        String name = FlowUtils.buildDisplayName(element);
        int colorId;
        // The view type is switched on directly, so a null view type throws before any badge is
        // built. Unlisted types fall back to a default color instead of throwing, unlike
        // getTagBadge.
        switch(element.getViewType()) {
            case TEXTVIEW:
            case EDITTEXT:
                colorId = 2131099684;
                break;

            case GROUP:
            case CHECKBOX:
                colorId = 2131099714;
                break;

            case IMAGEPICKER:
                colorId = 2131099724;
                break;

            case RECORDER:
                colorId = 2131099712;
                break;

            case RADIOGROUP:
            case TABLAYOUT:
                colorId = 2131099719;
                break;

            default:
                colorId = 2131099716;
                break;
        }

        MenuItem2 badge = new MenuItem2(colorId, name);
        // Only element badges are marked checked and given the listener; getTagBadge leaves both
        // unset.
        badge.checked = true;
        badge.label = element.getResourceId();
        badge.clickListener = listener;
        return badge;
    }
}
