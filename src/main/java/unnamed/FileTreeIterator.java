/*
 * Iterator with two behaviours, picked by the constructor and stored in mode. Built from a
 * FileSource, it walks a file tree: pending holds a stack of PendingEntry walkers and cursor holds
 * the next file found. Built from a FilteredIterable, it flattens nested iterators: cursor holds
 * the source iterator and pending the current inner iterator, which is obtained by passing each
 * source element through mapper and then filter. In both modes hasNext computes ahead and caches
 * the result in state, and next hands the element out and resets state to 0.
 */
package unnamed;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FileTreeIterator implements Iterator {
   // 0 walks a file tree, 1 flattens nested iterators
   public final byte mode;
   public final Sequence owner;
   // 0 not computed, 1 ready, 2 done, 3 computing
   public byte state;
   public Object cursor;
   public Object pending;

   public FileTreeIterator(FileSource source) {
      this.mode = (byte)0;
      this.owner = source;
      final File root = (File)source.root;
      ArrayDeque entries = new ArrayDeque();
      this.pending = entries;
      // A missing root, being neither a directory nor a file, sets state 2 at once, so hasNext
      // returns false on the first call.
      if(root.isDirectory()) {
         entries.push(this.entryFor(root));
      } else if(root.isFile()) {
         entries.push(new OnceFileSource(root));
      } else {
         this.state = 2;
      }
   }

   public FileTreeIterator(FilteredIterable iterable) {
      this.mode = (byte)1;
      this.owner = iterable;
      this.cursor = iterable.source.iterator();
   }

   public boolean advanceFile() {
      // State 3 stays set if a walker throws, and hasNext then reports the failed state through
      // Assertions.fail.
      this.state = 3;
      ArrayDeque entries = (ArrayDeque)this.pending;
      File file;
      while(true) {
         PendingEntry top = (PendingEntry)entries.peek();
         if(top == null) {
            file = null;
            break;
         }

         file = top.getFile();
         // A walker that returns null is exhausted and is popped, and the loop resumes with the
         // walker beneath it.
         if(file == null) {
            entries.pop();
            continue;
         }

         // A file is handed out when it is the top walker's own root, when it is not a directory,
         // or when the stack has reached Integer.MAX_VALUE; any other directory gets its own
         // walker pushed and the loop continues.
         if(file.equals(top.root) || !file.isDirectory() || entries.size() >= Integer.MAX_VALUE) {
            break;
         }

         entries.push(this.entryFor(file));
      }

      boolean found;
      if(file != null) {
         this.cursor = file;
         this.state = 1;
         found = true;
      } else {
         this.state = 2;
         found = false;
      }

      return found;
   }

   public DirectoryWalkBase entryFor(File file) {
      // Only valid in file-tree mode, since owner is cast to FileSource; the ordinal of the
      // traversal order picks the walker type.
      switch(((TraversalOrder)((FileSource)this.owner).traversalOrder).ordinal()) {
      case 0:
         return new DirectoryFileSource(file);
      case 1:
         return new FileWalker(file);
      default:
         Assertions.noWhenBranchMatched();
         return null;
      }
   }

   public boolean advanceNested() {
      Iterator sourceIterator = (Iterator)this.cursor;
      Iterator current = (Iterator)this.pending;
      // An inner iterator that still has elements is reused before any new source element is
      // pulled.
      if(current != null && current.hasNext()) {
         this.state = 1;
         return true;
      }

      while(sourceIterator.hasNext()) {
         Object element = sourceIterator.next();
         FilteredIterable iterable = (FilteredIterable)this.owner;
         Iterator candidate = (Iterator)iterable.filter.apply(iterable.mapper.apply(element));
         // Empty inner iterators are skipped, so state 1 means pending holds at least one element.
         if(candidate.hasNext()) {
            this.pending = candidate;
            this.state = 1;
            return true;
         }
      }

      this.state = 2;
      this.pending = null;
      return false;
   }

   public final boolean hasNext() {
      switch(this.mode) {
      case 0:
         byte fileState = this.state;
         boolean hasFile;
         if(fileState == 0) {
            hasFile = this.advanceFile();
         } else if(fileState != 1) {
            if(fileState != 2) {
               Assertions.fail("hasNext called when the iterator is in the FAILED state.");
            }

            hasFile = false;
         } else {
            hasFile = true;
         }

         return hasFile;
      default:
         byte nestedState = this.state;
         boolean hasElement;
         if(nestedState != 1) {
            if(nestedState != 2) {
               hasElement = this.advanceNested();
            } else {
               hasElement = false;
            }
         } else {
            hasElement = true;
         }

         return hasElement;
      }
   }

   public final Object next() {
      byte mode = this.mode;
      Object result;
      switch(mode) {
      case 0:
         byte fileState = this.state;
         File file;
         if(fileState == 1) {
            this.state = 0;
            file = (File)this.cursor;
         } else {
            // Unlike hasNext, next in state 3 retries advanceFile instead of failing.
            if(fileState == 2 || !this.advanceFile()) {
               throw new NoSuchElementException();
            }

            this.state = 0;
            file = (File)this.cursor;
         }

         result = file;
         break;
      default:
         byte nestedState = this.state;
         if(nestedState == 2) {
            throw new NoSuchElementException();
         }

         // From state 0 the next element is searched for; state 1 means pending was already
         // checked to hold one.
         if(nestedState == 0 && !this.advanceNested()) {
            throw new NoSuchElementException();
         }

         this.state = 0;
         Iterator current = (Iterator)this.pending;
         result = current.next();
      }

      return result;
   }

   public final void remove() {
      byte mode = this.mode;
      switch(mode) {
      case 0:
         throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      default:
         throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      }
   }
}
