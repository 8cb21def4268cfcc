package app.di;

/**
 * Declares nothing: a component of the graph as BaseApplication and the Hilt bases first read it;
 * they cast it on to the component class (AppComponent, ActivityComponent).
 */
public interface Hub {
}
