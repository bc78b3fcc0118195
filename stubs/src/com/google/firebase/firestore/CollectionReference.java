// Stand-in for Firebase Firestore (not on Maven Central): a collection of the in-memory
// FirebaseFirestore.
package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.Map;

public class CollectionReference {
    private final FirebaseFirestore firestore;
    private final String path;

    CollectionReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(firestore, path, documentPath);
    }

    /** Test-facing: a copy of this collection's documents, document id to stored data. */
    public Map<String, Object> documentsForTest() {
        synchronized (firestore) {
            Map<String, Object> documents = firestore.collections.get(path);
            return documents == null ? new HashMap<>() : new HashMap<>(documents);
        }
    }
}
