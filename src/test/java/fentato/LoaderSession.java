package fentato;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

import net.fabricmc.loader.Launch;

/** Starts the mod through the stand-in loader before any test class loads. */
public class LoaderSession implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        // launcherSessionOpened cannot throw checked exceptions, so launch failures are rethrown
        // unchecked.
        try {
            Launch.launch();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
