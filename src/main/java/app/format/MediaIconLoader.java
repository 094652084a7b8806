package app.format;

import app.action.ResourceAction;
import app.api2.UserSessionApi;
import app.capture.listener.BaseFunction;
import app.capture.listener.ImageLoader;
import app.model5.Action;
import app.model5.Condition;
import app.model5.OffsetAction;
import app.model5.TemplateCondition;
import app.notes.TextLineItem;

import android.graphics.Bitmap;

import androidx.lifecycle.LiveData;

/**
 * Maps action and condition type codes to icon resource ids, and loads cover bitmaps through the
 * session API's resource lookup.
 */
public final class MediaIconLoader implements ImageLoader {
	
	public final BaseFunction imageRepository;
    public final UserSessionApi sessionApi;
    
    public MediaIconLoader(BaseFunction imageRepository, UserSessionApi sessionApi)
    {
    	this.imageRepository = imageRepository;
        this.sessionApi = sessionApi;
    }

	@Override
	public int getActionIconRes(Action action) {
		// A null action gets the same icon as an unknown type.
		if (action == null) {
            return 2131230982;
        }

        // Several codes share one icon: 0 and 1, and the pairs 800/850, 801/851 and 802/852.
        // 100000 reuses the icon of types 0 and 1, and 100001 reuses the one for 10000.
        switch (action.getType()) {
            case 0:
            case 1:
                return 2131230939;
            case 100:
                return 2131230942;
            case 101:
                return 2131231011;
            case 102:
                return 2131231103;
            case 103:
                return 2131230952;
            case 200:
                return 2131231095;
            case 300:
                return 2131230989;
            case 301:
                return 2131230990;
            case 302:
                return 2131230991;
            case 400:
                return 2131230909;
            case 401:
                return 2131231008;
            case 402:
                return 2131231040;
            case 403:
                return 2131230918;
            case 404:
                return 2131231088;
            case 405:
                return 2131231029;
            case 406:
                return 2131231081;
            case 600:
                return 2131230954;
            case 601:
                return 2131231022;
            case 700:
                return 2131231057;
            case 701:
                return 2131231093;
            case 702:
                return 2131231058;
            case 800:
            case 850:
                return 2131231115;
            case 801:
            case 851:
                return 2131231049;
            case 802:
            case 852:
                return 2131231122;
            case 10000:
                return 2131230922;
            case 100000:
                return 2131230939;
            case 100001:
                return 2131230922;
            case 100002:
                return 2131230988;
            default:
                return 2131230982;
        }
    }

	@Override
	public LiveData<Bitmap> loadCondition(Condition condition) {
		if (condition == null) {
            return null;
        }

        final int type = condition.getType();
        // Only these three types have a cover. Conditions of these types must be TemplateCondition
        // instances, or the cast throws ClassCastException.
        if (type == 100 || type == 101 || type == 104) {
        	return loadFromUrl(((TemplateCondition) condition).getCover().getPath());
        }

        return null;
	}
	
	/**
	 * Looks the path up through the session API, then loads it by resource type. Type 0 loads with
	 * the descriptor's per-ref, and type 2 loads by name only. A missing descriptor or any other
	 * type gives null.
	 */
	public LiveData<Bitmap> loadFromUrl(String url) 
	{
        ResourceAction descriptor = sessionApi.getCookieJar(url);
        if (descriptor == null) {
            return null;
        }

        switch (descriptor.getResourceType().getVal()) {
            case 0:
                return imageRepository.loadWithRef(descriptor.getResourceName(), descriptor.getPerRef());

            case 2:
                return imageRepository.load(descriptor.getResourceName());

            default:
                return null;
        }
    }

	@Override
	public LiveData<Bitmap> loadAction(Action action) {
		if (action == null) {
            return null;
        }

        // Types 101 and 103 must be OffsetAction and 200000 must be TextLineItem for these casts
        // to hold. All other types have no bitmap.
        switch (action.getType()) {
            case 101:
            case 103:
                return loadFromUrl(((OffsetAction) action).getTemplate().getCover().getPath());

            case 200000:
                return loadFromUrl(((TextLineItem) action).getSource().getLocation());

            default:
                return null;
        }
	}

	@Override
	public int getConditionIconRes(Condition condition) {
		// Unlike the other lookups here, condition must not be null. Types 200-202 share icons
		// with action types 800-802. 100/101, 102/103 and 104 reuse the icons of action types 101,
		// 102 and 103. 0 and 100001 also match the action icons.
		switch (condition.getType()) {
            case 200:
                return 2131231115;

            case 201:
                return 2131231049;

            case 202:
                return 2131231122;

            case 300:
                return 2131230946;

            case 400:
                return 2131231106;

            case 401:
                return 2131230966;

            case 420:
                return 2131231060;

            case 421:
                return 2131231050;

            case 0:
                return 2131230982;

            case 100:
            case 101:
            	return 2131231011;

            case 102:
            case 103:
            	return 2131231103;

            case 104:
            	return 2131230952;

            case 100001:
            	return 2131230922;

            default:
            	return 2131231009;
        }
	}

}
