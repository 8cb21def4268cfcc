package app.di;

/**
 * A component of the graph as BaseApplication and the Hilt bases first read it (a Hilt generated
 * component, so EntryPoints hands it on); they cast it on to the component class (AppComponent,
 * ActivityComponent).
 */
public interface Hub extends dagger.hilt.internal.GeneratedComponent {
}
