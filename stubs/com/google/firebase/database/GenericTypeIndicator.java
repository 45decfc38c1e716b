/*
 * Stand-in for the Realtime Database's GenericTypeIndicator (see FirebaseDatabase): subclassed to
 * name the type that DataSnapshot.getValue gives.
 */
package com.google.firebase.database;

public abstract class GenericTypeIndicator<T> {
}
