package jp.telratia.Grossgame;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
