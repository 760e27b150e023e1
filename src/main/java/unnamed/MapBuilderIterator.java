/*
 * Iterator over a trie-backed MapBuilder that also supports remove. It stores the builder's
 * modCount and fails fast in next if the map changed elsewhere. After its own removal the trie may
 * be restructured, so it rebuilds its path stack by walking from the root back down to the key it
 * would return next.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.ConcurrentModificationException;

public class MapBuilderIterator<K, V, T> extends BaseMapIterator<K, V, T> {
   public final MapBuilder<K, V> builder;
   public K lastKey;
   public int expectedModCount;
   public boolean canRemove = false;

   public MapBuilderIterator(MapBuilder<K, V> builder, TrieNode<K, V, T>[] path) {
      super(builder.node, path);
      this.builder = builder;
      this.expectedModCount = this.builder.modCount;
   }

   public final void insertAtLevel(int hash, BitmapNode<?, ?> node, K key, int level) {
      // Each level uses 5 hash bits. Level 2 reads bits 10–14, level 6 reads only the top two
      // bits, and level 7 (shift 35) falls into the collision scan.
      int bitShift = level * 5;
      if (bitShift > 30) {
         // All hash bits used up: scan the collision buffer pairwise for the key
         this.path[level].reset(node.buffer, node.buffer.length, 0);
         // Keys sit at even buffer indices, so the scan steps by 2 until it reaches the key.
         while (!Intrinsics.areEqual(this.path[level].buffer[this.path[level].index], key)) {
            this.path[level].index += 2;
         }
         this.currentIndex = level;
      } else {
         // The 5-bit chunk becomes a one-hot bit; for example, a chunk value of 5 gives 1 << 5 =
         // 32.
         int idx = 1 << (hash >> bitShift & 31);
         if (node.hasEntryAt(idx)) {
            int entryIndex = node.entryIndex(idx);
            // The key is stored directly in this node, so the iterator stops at this level and
            // points at its entry.
            this.path[level].reset(node.buffer, node.entryCount() * 2, entryIndex);
            this.currentIndex = level;
         } else {
            int childIndex = node.childIndex(idx);
            BitmapNode<?, ?> child = node.childAt(childIndex);
            // The child slot is recorded on this level's path before descending one level deeper.
            this.path[level].reset(node.buffer, node.entryCount() * 2, childIndex);
            this.insertAtLevel(hash, child, key, level + 1);
         }
      }
   }

   @Override
   public final T next() {
      if (this.builder.modCount != this.expectedModCount) {
         throw new ConcurrentModificationException();
      } else {
         // The key is captured before advancing, because remove needs the key that was just
         // returned.
         this.lastKey = this.currentKey();
         this.canRemove = true;
         return super.next();
      }
   }

   @Override
   public final void remove() {
      // remove is allowed only once after each next.
      if (!this.canRemove) {
         throw new IllegalStateException();
      } else {
         K key;
         // When more elements remain, the upcoming key is read before the removal so the path can
         // be re-found afterwards.
         if (this.hasNext) {
            key = this.currentKey();
            TypeIntrinsics.asMutableMap(this.builder).remove(this.lastKey);
            insertAtLevel(key != null ? key.hashCode() : 0, this.builder.node, key, 0);
         } else {
            TypeIntrinsics.asMutableMap(this.builder).remove(this.lastKey);
         }

         this.lastKey = null;
         this.canRemove = false;
         // The iterator's own removal bumped modCount, so it resyncs here to keep the next call
         // from failing.
         this.expectedModCount = this.builder.modCount;
      }
   }
}
