// Stand-in for Firebase Firestore (not on Maven Central): a document of the in-memory
// FirebaseFirestore; set() replaces its data.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String collectionPath;
    private final String id;

    DocumentReference(FirebaseFirestore firestore, String collectionPath, String id) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.id = id;
    }

    /** Stores a copy of the data (a map is copied, as the real store keeps what was sent). */
    public Task<Void> set(Object data) {
        // Only the top map is copied, so nested values stay shared, while Firestore converts the
        // whole value and rejects null data.
        Object stored = data instanceof Map ? new HashMap<>((Map<?, ?>) data) : data;
        synchronized (firestore) {
            Map<String, Object> documents = firestore.collections.get(collectionPath);
            if (documents == null) {
                documents = new HashMap<>();
                firestore.collections.put(collectionPath, documents);
            }
            documents.put(id, stored);
        }
        return Tasks.forResult(null);
    }
}
