/*
 * A marker interface with no methods, held by the adapter's callback field.
 */
package app.conversation.listener;

public abstract interface ConversationCallback {
}
