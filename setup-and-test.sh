#!/usr/bin/env bash
# Installs and starts MariaDB where it is not running, creates the database and user that
# src/main/resources/process.properties names, loads the SEQUENCE schema, then builds and runs the
# tests. Run it as root: it uses apt-get and the server's root login over its socket.
set -euo pipefail
cd "$(dirname "$0")"

prop() { sed -n "s/^$1=//p" src/main/resources/process.properties; }

if ! mysqladmin ping --silent 2>/dev/null; then
	if ! command -v mariadbd >/dev/null; then
		apt-get update -q
		DEBIAN_FRONTEND=noninteractive apt-get install -y -q mariadb-server
	fi
	service mariadb start
fi

db=$(prop sequence_connUrl | sed 's#^.*/\([^/?]*\).*$#\1#')
user=$(prop sequence_username)
password=$(prop sequence_password)
mysql -e "CREATE DATABASE IF NOT EXISTS \`$db\`;
	CREATE USER IF NOT EXISTS '$user'@'localhost' IDENTIFIED BY '$password';
	GRANT ALL ON \`$db\`.* TO '$user'@'localhost';"
mysql "$db" < src/main/resources/sequence.sql

mvn -B test "$@"
