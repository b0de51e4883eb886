/*
 * Binds a recommend section to a card-stack banner: a title, an auto-playing image carousel with
 * scaled, stacked pages, a blurred backdrop behind it, and three text views that follow the
 * selected page. init() moves the first entry to the end and keeps only entries with a thumbnail.
 * It then gives that same list to BannerPageChangeListener and BannerItemClickListener, so page
 * and click positions index it. createBinding() builds the BannerItemBinding by hand from the
 * inflated view, and getLayoutId() returns the layout chosen in the constructor.
 */
package app.home.recommend;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.dorbelio.seelm.R;
import com.dorbelio.seelm.mvvm.model.bean.BannerInfo;
import com.dorbelio.seelm.mvvm.model.bean.Recommend;
import com.melvitix.tools.widget.banner.Banner;
import com.melvitix.tools.widget.banner.BannerBackdropView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.banner.BannerImageLoader;
import app.fragment.CacheSerializer;
import app.ui.ItemBinder;
import app.ui.binding.BannerItemBinding;
import jp.wasabeef.glide.transformations.BlurTransformation;
import kotlin.jvm.internal.Intrinsics;

public final class BannerItem extends ItemBinder {
    /**
     * Layout resource returned by getLayoutId(); set once in the constructor.
     */
    public int layoutId;

    public BannerItem(Recommend recommend, int i, int i2) {
        super(recommend);
        // Bit 2 of i2 selects the default card-stack layout and ignores i. With i2 = 0 the layout
        // is i; with i2 = 2 or i2 = 3 it is item_home_recommend_list_card_stack.
        this.layoutId = (i2 & 2) != 0 ? R.layout.item_home_recommend_list_card_stack : i;
    }

    @Override // app.ui.ItemBinder
    public void init() {
        Banner banner = ((BannerItemBinding) getBinding()).banner;
        ArrayList list = null;
        // Any click handler from an earlier bind is removed first, so with null data or no entries
        // the banner is left without one.
        banner.setOnItemClickListener(null);
        Recommend recommend = (Recommend) this.data;
        if (recommend != null) {
            TextView textView = ((BannerItemBinding) getBinding()).actionView;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.tvTitle");
            textView.setText(recommend.getTitle());
            List source = recommend.getList();
            if (source != null) {
                Intrinsics.checkNotNullParameter(source, "$this$toMutableList");
                // A null source list leaves list null, and that null is what CacheSerializer.copy
                // receives.
                list = new ArrayList<>(source);
            }
            // The BannerListType token gives copy the generic type List<BannerInfo>. The
            // reordering below never touches the recommend's own list, because list is already a
            // new ArrayList of its entries.
            List banners = CacheSerializer.copy(list, new BannerListType());
            // i is reused later as the counter of the backdrop loop.
            int i = 0;
            if (banners != null && !banners.isEmpty()) {
                // The first entry is moved to the end.
                BannerInfo first = (BannerInfo) banners.get(0);
                // Example: entries [a, b, c] become [b, c, a].
                banners.remove(0);
                banners.add(first);
                ArrayList thumbs = new ArrayList<>();
                // Shown keeps the entries that have a thumb, so it lines up with thumbs index for
                // index.
                ArrayList shown = new ArrayList<>();
                // An entry with a null thumbnail is left out of both lists. With [b, c, a] where c
                // has none, thumbs holds the thumbnails of b and a, and shown holds b and a.
                for (BannerInfo bannerInfo : (List<BannerInfo>) banners) {
                    String thumb = bannerInfo.getThumb();
                    if (thumb != null) {
                        thumbs.add(thumb);
                        shown.add(bannerInfo);
                    }
                }
                ((BannerItemBinding) getBinding()).banner.setImageLoader(new BannerImageLoader() {
                    @Override
                    public void load(Context context, Object path, ImageView imageView) {
                        Intrinsics.checkNotNullParameter(context, "context");
                        Intrinsics.checkNotNullParameter(path, "path");
                        Intrinsics.checkNotNullParameter(imageView, "imageView");
                        // Carousel pages load the path as given through Glide, using the item's
                        // own context rather than the one passed in.
                        Glide.with(BannerItem.this.getContext()).load(path).into(imageView);
                    }
                });
                Banner banner1 = ((BannerItemBinding) getBinding()).banner;
                BannerBackdropView backdropView = ((BannerItemBinding) getBinding()).backdrop;
                Intrinsics.checkNotNullExpressionValue(backdropView, "binding.bbv");
                BannerImageLoader backdropLoader = new BannerImageLoader() {
                    @Override
                    public void load(Context context, Object path, ImageView imageView) {
                        Intrinsics.checkNotNullParameter(context, "context");
                        Intrinsics.checkNotNullParameter(path, "path");
                        Intrinsics.checkNotNullParameter(imageView, "imageView");
                        DrawableTypeRequest<Object> builder = Glide.with(BannerItem.this.getContext()).load(path);
                        // The backdrop gets a blurred rendering of the same image.
                        builder.bitmapTransform(new BlurTransformation(BannerItem.this.getContext(), 5, 20));
                        builder.into(imageView);
                    }
                };
                Objects.requireNonNull(banner1);
                Intrinsics.checkNotNullParameter(backdropView, "backdropView");
                Intrinsics.checkNotNullParameter(backdropLoader, "imageLoader");
                // The backdrop is attached by assigning the banner's field directly, and only then
                // gets its blur loader.
                banner1.backdropView = backdropView;
                backdropView.setImageLoader(backdropLoader);
                ((BannerItemBinding) getBinding()).banner.setPageTransformer(new ViewPager.PageTransformer() {
                    @Override
                    public final void transformPage(View page, float f) {
                        Intrinsics.checkNotNullParameter(page, "page");
                        ViewGroup group = ((BannerItemBinding) BannerItem.this.getBinding()).banner;
                        Intrinsics.checkNotNullExpressionValue(group, "binding.b");
                        // With a banner 1000 px wide, offset is 850. The centred page (f = 0) gets
                        // scale 0.8 and alpha 0.6. The page at f = 1 is moved 850 px left, so it
                        // sits 150 px right of the centre slot, with scale 0.6 and alpha 0.2.
                        float width = group.getWidth();
                        float offset = 0.85F * width;
                        float scale = 0.8F - 0.2F * f;
                        page.setScaleX(scale);
                        page.setScaleY(scale);
                        float left = -1;
                        if (f > left && f < 1.01) {
                            page.setTranslationX(-offset * f);
                        } else if (f <= left) {
                            // Pages at or beyond -1 get an extra shift of |1 + f| widths: f = -2
                            // on a 1000 px banner gives 1700 - 1000 = 700 px.
                            page.setTranslationX(-offset * f - Math.abs(1 + f) * width);
                        } else if (f >= 1.01) {
                            // Pages at or past 1.01 are pushed right by (f - 1) widths: f = 2
                            // gives 1000 - 1700 = -700 px.
                            page.setTranslationX((f - 1) * width + -offset * f);
                        }
                        if (f > left) {
                            // Alpha falls as f grows: f = -0.5 gives 0.8 and f = 0 gives 0.6. At f
                            // = -1 or below it is full.
                            page.setAlpha((1.5F - f) / 2.5F);
                        } else {
                            page.setAlpha(1.0F);
                        }
                        // Pages to the right get a lower z and are drawn under their left
                        // neighbours, which gives the stacked look.
                        page.setTranslationZ(-f);
                    }
                });
                ((BannerItemBinding) getBinding()).banner.setOnPageChangeListener(new BannerPageChangeListener(shown, this));
                ((BannerItemBinding) getBinding()).banner.setSpeed(618);
                ((BannerItemBinding) getBinding()).banner.setDuration(2000L);
                ((BannerItemBinding) getBinding()).banner.setImages(thumbs);
                // The backdrop shows the thumbnails shifted back by one.
                ArrayList backdropUrls = new ArrayList<>();
                // The backdrop is shifted back by one: thumbs [a,b,c] give [c,a,b]. No thumbs give
                // an empty backdrop.
                if (!thumbs.isEmpty()) {
                    backdropUrls.add(thumbs.get(thumbs.size() - 1));
                }
                // With no thumbs, last is -1 and the loop does not run, so the backdrop has as
                // many URLs as the carousel. Combined with the rotation above, entries [a, b, c]
                // that all have thumbnails give thumbs [b, c, a] and a backdrop back in the order
                // [a, b, c].
                int last = thumbs.size() - 1;
                for (; i < last; i++) {
                    backdropUrls.add(thumbs.get(i));
                }
                ((BannerItemBinding) getBinding()).backdrop.setImageUrls(backdropUrls);
                ((BannerItemBinding) getBinding()).banner.setOnItemClickListener(new BannerItemClickListener(shown));
                ((BannerItemBinding) getBinding()).banner.start();
            }
        }
    }

    @Override // app.ui.ItemBinder
    public ViewBinding createBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // i holds the id of the view being looked up, for the error message.
        int i = R.id.b;
        // Each lookup runs only after the one before it succeeded, so i ends up naming the first
        // missing view. If tvAuthor is absent, the exception message ends with its resource name.
        Banner banner = (Banner) view.findViewById(R.id.b);
        if (banner != null) {
            i = R.id.bbv;
            BannerBackdropView backdropView = (BannerBackdropView) view.findViewById(R.id.bbv);
            if (backdropView != null) {
                i = R.id.tvAuthor;
                TextView textView = (TextView) view.findViewById(R.id.tvAuthor);
                if (textView != null) {
                    i = R.id.tvBookName;
                    TextView textView2 = (TextView) view.findViewById(R.id.tvBookName);
                    if (textView2 != null) {
                        i = R.id.tvDesc;
                        TextView textView3 = (TextView) view.findViewById(R.id.tvDesc);
                        if (textView3 != null) {
                            i = R.id.tvTitle;
                            TextView textView4 = (TextView) view.findViewById(R.id.tvTitle);
                            if (textView4 != null) {
                                // The root view must be a LinearLayout, or this cast throws
                                // ClassCastException.
                                BannerItemBinding binding = new BannerItemBinding((LinearLayout) view, banner, backdropView, textView, textView2, textView3, textView4);
                                Intrinsics.checkNotNullExpressionValue(binding, "ItemHomeRecommendListCardStackBinding.bind(view)");
                                return binding;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // app.ui.ItemBinder
    public int getLayoutId() {
        return this.layoutId;
    }
}
