/*
 * Inflates or wraps a form screen and collects its views into final fields. inflate() creates the
 * view tree and passes it to bind(), which looks up each required child by id in a fixed order.
 * bind() then either builds the binding or throws, naming the first id it could not find. The
 * toolbar child is wrapped through NavbarBinding.bind(), and getRoot() returns the outer
 * ConstraintLayout. Calling the constructor directly skips every lookup check, so it relies on its
 * caller to pass the right views in the right order.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBindings;
import tr.gov.saglik.hayatevesigar.R;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class FormBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * firstInput and most of the other input fields share the TextInputEditText type, so only
     * their position in the constructor call that bind() makes tells them apart.
     */
    @NonNull
    public final TextInputEditText firstInput;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextInputEditText secondInput;

    @NonNull
    public final TextInputEditText thirdInput;

    @NonNull
    public final TextInputEditText fourthInput;

    @NonNull
    public final TextInputEditText fifthInput;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatImageView secondIcon;

    /**
     * listContainer is a LinearLayout, although the constructor names its argument recyclerView.
     * bind() finds it under R.id.listContainer.
     */
    @NonNull
    public final LinearLayout listContainer;

    @NonNull
    public final Group group;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextInputEditText noteInput;

    @NonNull
    public final ScrollView scrollView;

    /**
     * includedBinding is a binding object, not a View. bind() builds it from the toolbar child
     * with NavbarBinding.bind().
     */
    @NonNull
    public final NavbarBinding includedBinding;

    @NonNull
    public final TextInputEditText amountInput;

    @NonNull
    public final AppCompatTextView statusText;

    /**
     * hintText is filled from the constructor's secondaryText argument, which bind() supplies from
     * R.id.hintText.
     */
    @NonNull
    public final AppCompatTextView hintText;

    @NonNull
    public final TextInputEditText nameInput;

    @NonNull
    public final TextInputEditText phoneInput;

    @NonNull
    public final TextInputEditText etPlaceName;

    @NonNull
    public final TextInputEditText selectionText;

    @NonNull
    public final TextInputEditText districtInput;

    @NonNull
    public final TextInputEditText villageInput;

    @NonNull
    public final TextInputEditText townInput;

    /**
     * loadingGroup is a ConstraintLayout Group, so one visibility change shows or hides every view
     * it references.
     */
    @NonNull
    public final Group loadingGroup;

    @NonNull
    public final TextView tvTakePhotoFromField;

    @NonNull
    public final TextView tvAddPhotoFromGallery;

    @NonNull
    public final LinearLayout llAddressContainer;

    @NonNull
    public final CardView cvImageContainer;

    @NonNull
    public final FrameLayout photoFrame;

    @NonNull
    public final AppCompatImageView ivPhoto;

    /**
     * There are thirty-six positional arguments and thirty-three of them are kept.
     * firstInputLayout, progressBarLoading and topDivider are accepted and not stored, and the
     * argument named fifth lands in fifthInput.
     */
    public FormBinding2(@NonNull ConstraintLayout rootView,
            @NonNull TextInputLayout firstInputLayout, @NonNull TextInputEditText firstInput,
            @NonNull MaterialButton submitButton,
            @NonNull ContentLoadingProgressBar progressBarLoading, @NonNull CardView cardView,
            @NonNull View topDivider, @NonNull TextInputEditText secondInput,
            @NonNull TextInputEditText thirdInput, @NonNull TextInputEditText fourthInput,
            @NonNull TextInputEditText fifth, @NonNull AppCompatImageView iconImage,
            @NonNull AppCompatImageView secondIcon, @NonNull LinearLayout recyclerView,
            @NonNull Group group, @NonNull TextView label, @NonNull TextInputEditText noteInput,
            @NonNull ScrollView scrollView, @NonNull NavbarBinding includedBinding,
            @NonNull TextInputEditText amountInput, @NonNull AppCompatTextView statusText,
            @NonNull AppCompatTextView secondaryText, @NonNull TextInputEditText nameInput,
            @NonNull TextInputEditText phoneInput, @NonNull TextInputEditText etPlaceName, @NonNull TextInputEditText selectionText, @NonNull TextInputEditText districtInput, @NonNull TextInputEditText villageInput, @NonNull TextInputEditText townInput, @NonNull Group loadingGroup, @NonNull TextView tvTakePhotoFromField, @NonNull TextView tvAddPhotoFromGallery, @NonNull LinearLayout llAddressContainer, @NonNull CardView cvImageContainer, @NonNull FrameLayout photoFrame, @NonNull AppCompatImageView ivPhoto) {
        this.rootView = rootView;
        this.firstInput = firstInput;
        this.submitButton = submitButton;
        this.cardView = cardView;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.fifthInput = fifth;
        this.iconImage = iconImage;
        this.secondIcon = secondIcon;
        this.listContainer = recyclerView;
        this.group = group;
        this.label = label;
        this.noteInput = noteInput;
        this.scrollView = scrollView;
        this.includedBinding = includedBinding;
        this.amountInput = amountInput;
        this.statusText = statusText;
        this.hintText = secondaryText;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.etPlaceName = etPlaceName;
        this.selectionText = selectionText;
        this.districtInput = districtInput;
        this.villageInput = villageInput;
        this.townInput = townInput;
        this.loadingGroup = loadingGroup;
        this.tvTakePhotoFromField = tvTakePhotoFromField;
        this.tvAddPhotoFromGallery = tvAddPhotoFromGallery;
        this.llAddressContainer = llAddressContainer;
        this.cvImageContainer = cvImageContainer;
        this.photoFrame = photoFrame;
        this.ivPhoto = ivPhoto;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and attachToParent false. The root therefore gets no layout params
     * from a parent and is not added to any view.
     */
    @NonNull
    public static FormBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. When it is true, parent.addView() is
     * called on it.
     */
    @NonNull
    public static FormBinding2 inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout's own root, which
        // bind() needs, rather than the parent. A non-null parent still supplies the root's layout
        // params.
        View root = inflater.inflate(R.layout.activity_report_breach, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Before each lookup the id is stored in id, so when a child is absent the break leaves id
     * holding exactly that id. For example, if cardView is missing, the first four lookups
     * succeed, id equals R.id.cardView, no later view is searched, and the exception names that
     * resource.
     */
    @NonNull
    public static FormBinding2 bind(@NonNull View rootView) {
    int id;
    // The labeled block works like a jump. Every failed check breaks to the throw below, and a
    // full pass returns from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.firstInputLayout;
      // findChildViewById searches the children of rootView and returns null when none has the id.
      // Each null check turns that null into a break.
      TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstInputLayout == null) {
        break missingId;
      }
      id = R.id.firstInput;
      TextInputEditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }
      id = R.id.submitButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }
      // progressBarLoading is required here although the binding does not keep it. If it is
      // removed from the layout, bind() still throws.
      id = R.id.progressBarLoading;
      ContentLoadingProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }
      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }
      id = R.id.secondInput;
      TextInputEditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }
      id = R.id.thirdInput;
      TextInputEditText thirdInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }
      id = R.id.fourthInput;
      TextInputEditText fourthInput = ViewBindings.findChildViewById(rootView, id);
      if (fourthInput == null) {
        break missingId;
      }
      id = R.id.fifthInput;
      TextInputEditText fifthInput = ViewBindings.findChildViewById(rootView, id);
      if (fifthInput == null) {
        break missingId;
      }
      id = R.id.iconImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }
      id = R.id.secondIcon;
      AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }
      id = R.id.listContainer;
      LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }
      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }
      id = R.id.noteInput;
      TextInputEditText noteInput = ViewBindings.findChildViewById(rootView, id);
      if (noteInput == null) {
        break missingId;
      }
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      // The toolbar is fetched as a plain View because it is only handed to NavbarBinding.bind().
      // Its type is not checked here.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.amountInput;
      TextInputEditText amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }
      id = R.id.statusText;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }
      id = R.id.hintText;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }
      id = R.id.nameInput;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }
      id = R.id.phoneInput;
      TextInputEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }
      id = R.id.etPlaceName;
      TextInputEditText etPlaceName = ViewBindings.findChildViewById(rootView, id);
      if (etPlaceName == null) {
        break missingId;
      }
      id = R.id.selectionText;
      TextInputEditText selectionText = ViewBindings.findChildViewById(rootView, id);
      if (selectionText == null) {
        break missingId;
      }
      id = R.id.districtInput;
      TextInputEditText districtInput = ViewBindings.findChildViewById(rootView, id);
      if (districtInput == null) {
        break missingId;
      }
      id = R.id.villageInput;
      TextInputEditText villageInput = ViewBindings.findChildViewById(rootView, id);
      if (villageInput == null) {
        break missingId;
      }
      id = R.id.townInput;
      TextInputEditText townInput = ViewBindings.findChildViewById(rootView, id);
      if (townInput == null) {
        break missingId;
      }
      id = R.id.loadingGroup;
      Group loadingGroup = ViewBindings.findChildViewById(rootView, id);
      if (loadingGroup == null) {
        break missingId;
      }
      id = R.id.tvTakePhotoFromField;
      TextView tvTakePhotoFromField = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePhotoFromField == null) {
        break missingId;
      }
      id = R.id.tvAddPhotoFromGallery;
      TextView tvAddPhotoFromGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPhotoFromGallery == null) {
        break missingId;
      }
      id = R.id.llAddressContainer;
      LinearLayout llAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAddressContainer == null) {
        break missingId;
      }
      id = R.id.cvImageContainer;
      CardView cvImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvImageContainer == null) {
        break missingId;
      }
      id = R.id.photoFrame;
      FrameLayout photoFrame = ViewBindings.findChildViewById(rootView, id);
      if (photoFrame == null) {
        break missingId;
      }
      id = R.id.ivPhoto;
      AppCompatImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }
      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException. NavbarBinding.bind(toolbar) runs only after every lookup has passed,
      // and its result becomes includedBinding.
      return new FormBinding2((ConstraintLayout) rootView, firstInputLayout, firstInput, submitButton, progressBarLoading, cardView, topDivider, secondInput, thirdInput, fourthInput, fifthInput, iconImage, secondIcon, listContainer, group, label, noteInput, scrollView, NavbarBinding.bind(toolbar), amountInput, statusText, hintText, nameInput, phoneInput, etPlaceName, selectionText, districtInput, villageInput, townInput, loadingGroup, tvTakePhotoFromField, tvAddPhotoFromGallery, llAddressContainer, cvImageContainer, photoFrame, ivPhoto);
    }
    // getResourceName turns the numeric id into its readable resource name for the message. This
    // line is reached only through a break, so id is always the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a layout missing any required view fails at bind time
    // rather than on later field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
