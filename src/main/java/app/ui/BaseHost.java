package app.ui;

/**
 * Base class of the repositories; each one builds its Retrofit service from BaseApplication.
 */
public abstract class BaseHost extends BaseObserver {
}
