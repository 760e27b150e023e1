/*
 * Models an API call result as one of three subclasses (Success, Error, Loading), each carrying an
 * optional data value and an optional message in the shared base fields. The private constructor
 * is reached through overloads whose int mask decides which arguments become null, so subclasses
 * pass a mask instead of explicit nulls.
 */
package com.zoho.backstage.myLeads.utils;

import unnamed.DefaultConstructorMarker;

public abstract class ApiResource<T> {
    public static final int $stable = 8;

    private final T data;
    private final Object message;

    private ApiResource(T data, Object message) {
        this.data = data;
        this.message = message;
    }

    public ApiResource(Object obj, Object obj2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 of i forces data to null and bit 2 forces message to null. For example, Success(t)
        // passes i=2, so data stays t and message becomes null.
        this((i & 1) != 0 ? null : obj, (i & 2) != 0 ? null : obj2, (DefaultConstructorMarker) null);
    }

    public ApiResource(Object obj, Object obj2, DefaultConstructorMarker defaultConstructorMarker) {
        this((T) obj, obj2);
    }

    public final T getData() {
        return this.data;
    }

    public final Object getMessage() {
        return this.message;
    }

    public static final class Error<T> extends ApiResource<T> {
        public static final int $stable = 0;

        /**
         * The failure object is stored as message and data as data, the reverse of the argument
         * order. getMessage therefore returns the failure.
         */
        public Error(Object failure, T data) {
            super(data, failure, (DefaultConstructorMarker)null);
        }

        public Error(Object object, Object object2, int n, DefaultConstructorMarker defaultConstructorMarker) {
            this(object, (T) ((n & 2) != 0 ? null : object2));
        }
    }

    public static final class Loading<T> extends ApiResource<T> {
        public static final int $stable = 0;
        private final boolean isLoading;

        public Loading() {
            // Mask 1 selects the default, so the no-argument Loading has isLoading true, not the
            // false literal passed here.
            this(false, 1, null);
        }

        public Loading(boolean z) {
            // Loading passes null data with mask 2, so both base fields stay null and only
            // isLoading carries state.
            super(null, null, 2, null);
            isLoading = z;
        }

        public Loading(boolean z, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this((i & 1) != 0 ? true : z);
        }

        public final boolean isLoading() {
            return this.isLoading;
        }
    }

    public static final class Success<T> extends ApiResource<T> {
        public static final int $stable = 0;

        public Success(T t) {
            super(t, null, 2, null);
        }
    }
}
