/*
 * Holds a single issue report. The constructor sets every final field once, and each getter
 * returns its field as stored, so a report cannot be changed after it is built except through the
 * list it was given.
 */
package domain;

import java.io.File;
import java.util.List;

/**
 * An issue reported from a help page, as the issues service takes it as a ticket. email,
 * category and attachments may be null.
 */
public final class IssueReport {
    /**
     * The only primitive field, so it alone can never be null; every other field holds whatever
     * reference the caller passed.
     */
    private final int networkId;
    private final String type;
    private final String subject;
    private final String description;
    private final String email;
    private final String category;
    /**
     * The constructor keeps the caller's list itself rather than a copy, so later changes to that
     * list show through getAttachments.
     */
    private final List<File> attachments;

    public IssueReport(int networkId, String type, String subject, String description, String email, String category, List<File> attachments) {
        this.networkId = networkId;
        this.type = type;
        this.subject = subject;
        this.description = description;
        this.email = email;
        this.category = category;
        this.attachments = attachments;
    }

    public final int getNetworkId() {
        return this.networkId;
    }

    public final String getType() {
        return this.type;
    }

    public final String getSubject() {
        return this.subject;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getCategory() {
        return this.category;
    }

    public final List<File> getAttachments() {
        return this.attachments;
    }
}
