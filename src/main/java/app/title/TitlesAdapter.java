/*
 * RecyclerView list adapter for the title library, whose rows are either SectionItem headers or
 * LayerItem tiles, compared through a shared MultiTypeDiffCallback. getItemViewType maps each item
 * to 0 or 1, m builds the holder for that number, and l binds the item at a position into that
 * holder, so all three must agree on the numbering. Tiles are TitleAssetViewHolders that hold this
 * adapter, and loadIcon shows a rendered preview through the Glide request manager.
 */
package app.title;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.NoWhenBranchMatchedException;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import app.filters.animation.CommonUtils;
import app.fontpicker.MultiTypeDiffCallback;
import app.titles.TitleFunctionAdapter;
import app.ui.binding.AssetsSectionBinding;
import app.ui.binding.HeaderBinding;
import ui.click.BaseViewHolder;

import com.bumptech.glide.RequestManager;
import com.luma_touch.lumafusion.edu.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.viewbinding.ViewBindings;

public final class TitlesAdapter extends ListAdapter {
   /**
    * Static, so every adapter instance shares one callback.
    */
   public static final MultiTypeDiffCallback DIFF_CALLBACK = new MultiTypeDiffCallback(6);
   public final Function1 selectionListener;
   public final RequestManager requestManager;
   public Function3 pendingAction;

   public TitlesAdapter(RequestManager requestManager, TitleFunctionAdapter selectionListener) {
      super(DIFF_CALLBACK);
      this.requestManager = requestManager;
      // The constructor parameter is cast to Function1, so an argument that doesn't implement it
      // fails here with ClassCastException.
      this.selectionListener = (Function1) selectionListener;
      this.pendingAction = null;
   }

   /**
    * The preview of a title, style, shape or image row, drawn at the icon's laid-out size
    * (TitleAssetViewHolder posts this once the icon has its size) and shown through the adapter's
    * glide request manager. Inferred from the row's own LayerItem.createDrawable; nothing is shown
    * before the icon has a size or when the render fails.
    */
   public final void loadIcon(LayerItem item, View view) {
      if (view.getWidth() <= 0 || view.getHeight() <= 0) {
         return;
      }
      android.graphics.drawable.BitmapDrawable drawable = item.createDrawable(view.getContext(), view.getWidth(), view.getHeight());
      // Glide's into needs an ImageView, so any other view, like a null drawable, leaves the icon
      // as it was.
      if (drawable != null && view instanceof ImageView) {
         this.requestManager.load(drawable).into((ImageView) view);
      }
   }

   @Override
   public final int getItemViewType(int position) {
      // A SectionItem maps to 0 and a LayerItem to 1.
      GraphicItem item = (GraphicItem) this.getItem(position);
      int viewType;
      if (item instanceof SectionItem) {
         viewType = 0;
      } else {
         if (!(item instanceof LayerItem)) {
            // Any other GraphicItem throws, so a new item kind needs a type here and matching
            // branches in m and l.
            throw new NoWhenBranchMatchedException();
         }

         viewType = 1;
      }

      return viewType;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // Every holder that m creates is a BaseViewHolder, so this cast holds.
      this.l((BaseViewHolder) holder, position);
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return this.m(viewType, parent);
   }

   public final void l(BaseViewHolder holder, int position) {
      GraphicItem item = (GraphicItem) this.getItem(position);
      // The holder is cast by the item's kind, which relies on getItemViewType having made a
      // holder of the same kind for this position.
      if (item instanceof SectionItem) {
         SectionViewHolder sectionHolder = (SectionViewHolder) holder;
         SectionItem section = (SectionItem) item;
         AssetsSectionBinding binding = sectionHolder.binding;
         // Name and icon are both set on each bind, so a recycled header shows only the current
         // section.
         binding.sectionName.setText(section.name);
         binding.icon.setImageResource(section.drawableId);
      } else if (item instanceof LayerItem) {
         TitleAssetViewHolder titleHolder = (TitleAssetViewHolder) holder;
         titleHolder.bindTitle((LayerItem) item);
      }

   }

   public final BaseViewHolder m(int viewType, ViewGroup parent) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      if (viewType == 0) {
         // The parent is cast to RecyclerView, so this adapter works only when attached to one.
         AssetsSectionBinding binding = AssetsSectionBinding.inflate(inflater, (RecyclerView) parent);
         return new SectionViewHolder(binding);
      } else if (viewType == 1) {
         // Inflated without attaching, because the RecyclerView adds the row itself.
         View view = inflater.inflate(R.layout.item_title_assets, parent, false);
         // missingId follows the lookups so that the exception names the first view not found:
         // with the icon present but no name view, the message names tvName.
         int missingId = R.id.ivTitleAsset;
         ImageView icon = (ImageView) ViewBindings.findChildViewById(view, R.id.ivTitleAsset);
         if (icon != null) {
            missingId = R.id.tvName;
            TextView name = (TextView) ViewBindings.findChildViewById(view, R.id.tvName);
            if (name != null) {
               // The layout's root must be a LinearLayout for this cast to succeed.
               return new TitleAssetViewHolder(this, new HeaderBinding((LinearLayout) view, icon, name, 1));
            }
         }

         String resourceName = view.getResources().getResourceName(missingId);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      } else {
         // Any view type other than 0 or 1 is rejected.
         throw new IllegalStateException();
      }
   }
}
