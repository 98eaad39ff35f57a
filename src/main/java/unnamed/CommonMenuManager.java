package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.minolio.base.data.entity.CommonMenu;

/** Holds the common menu (the malls and their menus) the app last received. */
public final class CommonMenuManager {
    private static volatile CommonMenu commonMenu;
    private static final MutableLiveData<Boolean> commonMenuLiveData = new MutableLiveData<>(false);

    private CommonMenuManager() {
    }

    public static CommonMenu getCommonMenu() {
        return commonMenu;
    }

    /** Stores the menu and tells the observers (true) once it is in place. */
    public static void setCommonMenu(CommonMenu menu) {
        commonMenu = menu;
        commonMenuLiveData.postValue(true);
    }

    public static LiveData<Boolean> getCommonMenuLiveData() {
        return commonMenuLiveData;
    }
}
