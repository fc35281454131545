package gartera.jalan.hidup;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
