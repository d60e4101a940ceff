package android.app.wallpaper;

/**
 * Host stand-in: Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 class, which
 * the SDK 35 framework lacks, so WallpaperManager could not load there without it. Nothing uses it.
 */
public final class WallpaperDescription {
}
