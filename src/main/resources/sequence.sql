-- The SEQUENCE table that MysqlPrimaryKeyUtilImpl reserves blocks of keys in: one row per table name.
CREATE TABLE IF NOT EXISTS SEQUENCE (
	NAME VARCHAR(64) NOT NULL PRIMARY KEY,
	VALUE BIGINT NOT NULL DEFAULT 0
);
