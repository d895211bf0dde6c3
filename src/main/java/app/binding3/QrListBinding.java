/*
 * Gives a QR list screen typed access to its button, header binding, group and RecyclerView. The
 * constructor stores five of its arguments in final fields, and getRoot returns the
 * ConstraintLayout.
 */
package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetra.guvenlekal.valradex.ui.widget.SDButton;

import androidx.viewbinding.ViewBinding;

public final class QrListBinding implements ViewBinding {
	@NonNull public final ConstraintLayout root;
	@NonNull public final SDButton button;
	/**
	 * header is a nested binding, and its own views are reached through it.
	 */
	@NonNull public final ContainerFrameBinding header;
	@NonNull public final Group group;
	/**
	 * The RecyclerView is kept as a field so callers can attach its adapter and layout manager.
	 */
	@NonNull public final RecyclerView list;

	public QrListBinding(@NonNull ConstraintLayout root,
			@NonNull SDButton button, @NonNull ContainerFrameBinding header,
			@NonNull ToolbarContentBinding infoContainerBinding,
			@NonNull TextView infoText, @NonNull Group group,
			@NonNull RecyclerView list, @NonNull TextView root2) {
		this.root = root;
		this.button = button;
		this.header = header;
		this.group = group;
		this.list = list;
	}

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}
}
