package app.model.typetoken;

/**
 * The Recommend tab's feed: the same requests as the Hot tab's, which the tab makes for platform 1.
 */
public final class RecommendViewModel extends HotViewModel {
}
