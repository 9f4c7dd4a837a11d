/*
 * Playback action with type code 5 that records which play asset is being dragged; equality, hash
 * and string form depend on draggedPlayAssetId alone.
 */
package app.flow;

public final class DragAndDropAction extends PlaybackAction {
	public final int draggedPlayAssetId;

	public DragAndDropAction(int draggedPlayAssetId) {
		super(5);
		this.draggedPlayAssetId = draggedPlayAssetId;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		// Any other class is unequal, so the fixed type code never needs comparing.
		if (!(other instanceof DragAndDropAction)) return false;
		DragAndDropAction that = (DragAndDropAction) other;
		return this.draggedPlayAssetId == that.draggedPlayAssetId;
	}

	@Override
	public int hashCode() {
		return Integer.hashCode(this.draggedPlayAssetId);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("DragAndDrop(draggedPlayAssetId=");
		sb.append(this.draggedPlayAssetId);
		sb.append(")");
		return sb.toString();
	}
}
