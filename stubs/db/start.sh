#!/usr/bin/env bash
# Stand-in for the registry's Oracle database: a local MariaDB (Debian package) in Oracle mode on
# 127.0.0.1:${DB_PORT:-3306}. Creates database gtds anew, user gtds/gtds, and loads every
# stubs/db/*.sql in name order as root (so stored routines belong to another user than the JDBC one).
# JDBC URL: jdbc:mysql://127.0.0.1:3306/gtds?useSSL=false&relaxAutoCommit=true&noAccessToProcedureBodies=true&sessionVariables=sql_mode=ORACLE
set -e
here=$(cd "$(dirname "$0")" && pwd)
port=${DB_PORT:-3306}
data=${DB_DIR:-/tmp/gtds-db}
sock=$data/mysqld.sock
if ! command -v mariadbd >/dev/null; then
  DEBIAN_FRONTEND=noninteractive apt-get install -y mariadb-server >/dev/null
fi
if ! mariadb-admin --socket="$sock" -uroot ping >/dev/null 2>&1; then
  if [ ! -d "$data/mysql" ]; then
    mkdir -p "$data"
    mariadb-install-db --user=root --datadir="$data" --auth-root-authentication-method=socket >/dev/null
  fi
  mariadbd --user=root --datadir="$data" --socket="$sock" --port="$port" --bind-address=127.0.0.1 \
    --pid-file="$data/mysqld.pid" --lower_case_table_names=1 --sql_mode=ORACLE \
    --log-error="$data/error.log" >/dev/null 2>&1 &
  for i in $(seq 1 60); do
    mariadb-admin --socket="$sock" -uroot ping >/dev/null 2>&1 && break
    sleep 1
  done
fi
sql() { mariadb --socket="$sock" -uroot "$@"; }
sql <<SQL
DROP DATABASE IF EXISTS gtds;
CREATE DATABASE gtds;
CREATE USER IF NOT EXISTS 'gtds'@'localhost' IDENTIFIED BY 'gtds';
CREATE USER IF NOT EXISTS 'gtds'@'127.0.0.1' IDENTIFIED BY 'gtds';
GRANT ALL ON gtds.* TO 'gtds'@'localhost';
GRANT ALL ON gtds.* TO 'gtds'@'127.0.0.1';
GRANT SELECT ON mysql.tables_priv TO 'gtds'@'localhost';
GRANT SELECT ON mysql.tables_priv TO 'gtds'@'127.0.0.1';
SQL
for f in "$here"/*.sql; do
  [ -e "$f" ] || continue
  sql gtds < "$f"
done
echo "database gtds ready on 127.0.0.1:$port"
