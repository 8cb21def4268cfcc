package app.ui4;

/**
 * Declares nothing; HiltSurfaceViewBase casts c() to it to reach the singleton providers.
 */
public interface SurfaceEntryPoint {
}
