package unnamed;

import androidx.fragment.app.Fragment;

import com.calvevan.major.module.fragment.EmptyFragment;

/** The pages of the built-in tabs 228, 229/231 and 232: none of them is part of this app, so each is empty. */
public final class FragmentProvider {

    private static final FragmentProvider instance = new FragmentProvider();

    public static FragmentProvider getInstance() {
        return instance;
    }

    public Fragment getTab228Fragment() {
        return new EmptyFragment();
    }

    public Fragment getTab229Fragment() {
        return new EmptyFragment();
    }

    public Fragment getTab232Fragment() {
        return new EmptyFragment();
    }
}
