/*
 * Declares callbacks for references to document keys and targets, transaction start and commit, a
 * current sequence number, and in-memory pins.
 */
package unnamed;

public interface ReferenceDelegate {
    void addReference(DocumentKey key);

    void removeReference(DocumentKey key);

    void removeTarget(TargetData targetData);

    void removeMutationReference(DocumentKey key);

    void updateLimboDocument(DocumentKey key);

    void onTransactionStarted();

    void onTransactionCommitted();

    long getCurrentSequenceNumber();

    void setInMemoryPins(InMemoryPins inMemoryPins);
}
